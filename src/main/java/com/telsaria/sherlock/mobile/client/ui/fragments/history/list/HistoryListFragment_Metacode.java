/*
 * Connects HistoryListFragment's annotated fields for the androjeta and jeta libraries.
 * applyFindViews fills the preview map container from a given view, or from the activity's decor
 * view. inject fills the two activity-class fields from the producers of a ClientAppScope, and
 * static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryListFragment_Metacode implements Metacode<HistoryListFragment>,
        FindViewMetacode<HistoryListFragment>, InjectMetacode<HistoryListFragment> {

    @Override
    public Class<HistoryListFragment> getMasterClass() {
        return HistoryListFragment.class;
    }

    @Override
    public void applyFindViews(HistoryListFragment master, Activity activity) {
        // The activity form searches the whole window, starting from its decor view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(HistoryListFragment master, View view) {
        // The field is null if the view holds no such id, and makeNextMapSnapshot then never
        // starts.
        master.previewMapContainer = (FrameLayout) view.findViewById(R.id.historyListFragment_previewMapContainer);
    }

    @Override
    public void inject(MetaScope<?> metaScope, HistoryListFragment master) {
        // Only classes of the screens the list opens are injected, and only from a
        // ClientAppScope.
        if (metaScope.isAssignable(ClientAppScope.class)) {
            // The cast relies on the isAssignable check just above.
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
            master.baseActionActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            master.historyItemActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }
}
