/*
 * Binds the views of a HistoryDetailsFragment, injects its dependencies and produces new instances
 * of it. View binding looks up each field's view by resource id under a given root view. Injection
 * depends on the scope's type: a ChinaAppScope supplies the fragment's actionExecutor, and a
 * ClientAppScope installs a static provider. That provider reaches the nested producer, which
 * creates each fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class HistoryDetailsFragment_Metacode implements Metacode<HistoryDetailsFragment>,
        FindViewMetacode<HistoryDetailsFragment>, InjectMetacode<HistoryDetailsFragment> {
    public void applyFindViews(HistoryDetailsFragment instance, Activity activity) {
        // Searches the whole window's decor view, so the ids are resolved across the activity's
        // entire view hierarchy, not only the fragment's layout.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    /**
     * Run this only after the layout is inflated; an id missing under rootView leaves its field
     * null, and a view of another class at that id makes the cast throw ClassCastException.
     */
    public void applyFindViews(HistoryDetailsFragment instance, View rootView) {
        instance.statusTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_statusTextView);
        instance.pickupTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_pickupTextView);
        instance.dropoffTypeImageView = (ImageView) rootView.findViewById(R.id.historyDetailsFragment_dropoffTypeImageView);
        instance.waitAndReturnLayout = (LinearLayout) rootView.findViewById(R.id.historyDetailsFragment_waitAndReturnLayout);
        instance.waitAndReturnTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_waitAndReturnTextView);
        instance.favouriteStarImageView = (ImageView) rootView.findViewById(R.id.historyDetailsFragment_favouriteStarImageView);
        instance.priceTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_priceTextView);
        instance.timeTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_timeTextView);
        instance.dropoffTypeTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_dropoffTypeTextView);
        instance.favouriteTriangleImageView = (ImageView) rootView.findViewById(R.id.historyDetailsFragment_favouriteTriangleImageView);
        // The stub is found only before it is inflated, because inflation removes the ViewStub
        // from the hierarchy, so binding again afterwards sets this field to null.
        instance.deliveryLayoutStub = (ViewStub) rootView.findViewById(R.id.historyDetailsFragment_deliveryLayoutStub);
        instance.extPriceTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_extPriceTextView);
        instance.dateTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_dateTextView);
        instance.moreDetailsTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_moreDetailsTextView);
        instance.dropoffTextView = (TextView) rootView.findViewById(R.id.historyDetailsFragment_dropoffTextView);
    }

    /**
     * Only a scope assignable to ChinaAppScope sets actionExecutor; with any other scope the field
     * keeps its previous value, and the cast assumes the scope is ChinaAppScope_Metacode's
     * MetaScopeImpl.
     */
    public void inject(MetaScope<?> scope, HistoryDetailsFragment instance) {
        if(scope.isAssignable(ChinaAppScope.class)) {
            instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl)scope)
                    .com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    /**
     * Replaces the static provider on every call with a ClientAppScope scope; the provider creates
     * nothing until get() is called.
     */
    public void injectStatic(MetaScope<?> scope) {
        if(scope.isAssignable(ClientAppScope.class)) {
            // Kept in a final local so the anonymous provider can capture it and ask this scope's
            // producer at each get().
            final ClientAppScope_Metacode.MetaScopeImpl __scope__ = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            HistoryDetailsFragment.provider = new Provider<HistoryDetailsFragment>() {
                public HistoryDetailsFragment get() {
                    return __scope__.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    public Class<HistoryDetailsFragment> getMasterClass() {
        return HistoryDetailsFragment.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryDetailsFragment_MetaProducer {
        public ClientAppScope __scope__;

        /**
         * The scope is stored but getInstance never reads it.
         */
        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        /**
         * No caching: every call returns a new fragment, so two provider.get() calls through this
         * producer give two distinct instances.
         */
        public HistoryDetailsFragment getInstance() {
            return new HistoryDetailsFragment();
        }

        public Class<? extends HistoryDetailsFragment> getEntityClass() {
            return HistoryDetailsFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
