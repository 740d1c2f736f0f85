/*
 * Binds three toolbar views of a HistoryListActivity by resource id and builds new instances for
 * ClientAppScope. It handles no saved state, event subscriptions or injected dependencies.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class HistoryListActivity_Metacode implements Metacode<HistoryListActivity>, FindViewMetacode<HistoryListActivity> {



/**
 * Delegates to the View overload, searching from the decor view so views nested anywhere in the
 * window are found once the content view is set.
 */
public void applyFindViews(HistoryListActivity master, Activity target) {
applyFindViews(master, target.getWindow().getDecorView());
}

public void applyFindViews(HistoryListActivity master, View target) {
// The toolbar itself is bound first. The next two ids carry the searchToolbarView_ prefix and are
// found by the same window-wide search, so they resolve to the title and left button inside that
// toolbar.
master.searchToolbarView = (SearchToolbarView) target.findViewById(R.id.historyListActivity_searchToolbarView);
master.toolbarTitleTextView = (CustomFontTextView) target.findViewById(R.id.searchToolbarView_titleTextView);
master.toolbarLeftButtonImageView = (AppCompatImageView) target.findViewById(R.id.searchToolbarView_leftActionButton);
}




public Class<HistoryListActivity> getMasterClass() {
return HistoryListActivity.class;
}
/**
 * Creates HistoryListActivity instances through the no-argument constructor. The scope is stored
 * in __scope__ but not read by getInstance.
 */
public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_MetaProducer {
public MetaProducerImpl(ClientAppScope scope) {
this.__scope__ = scope;
}
public ClientAppScope __scope__;

public HistoryListActivity getInstance() {
return new HistoryListActivity();
}

public Class<? extends HistoryListActivity> getEntityClass() {
return HistoryListActivity.class;
}

public boolean isImplemented() {
return true;
}

}
}
