/*
 * Binds SearchAddressOnMapActivity's toolbar and confirm-address text view from the window, and
 * injects Class references to three detail screens when the scope is a ClientAppScope. A nested
 * producer lets that scope create a bare instance of the activity or report its class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SearchAddressOnMapActivity_Metacode implements Metacode<SearchAddressOnMapActivity>, FindViewMetacode<SearchAddressOnMapActivity>, InjectMetacode<SearchAddressOnMapActivity> {
    public void applyFindViews(SearchAddressOnMapActivity o, Activity v) {
        // Searching from the decor view covers the whole window, including the content view that
        // holds these ids.
        applyFindViews(o, v.getWindow().getDecorView());
    }

    public void applyFindViews(SearchAddressOnMapActivity o, View v) {
        // This lookup uses the plain toolbar id rather than a screen-prefixed one, so it binds the
        // first view with that id that findViewById reaches in the tree.
        o.toolbarView = (ToolbarView)v.findViewById(R.id.toolbar);
        o.confirmAddressTextView = (CustomFontTextView)v.findViewById(R.id.confirmAddressTextView);
    }

    public void inject(MetaScope<?> s, SearchAddressOnMapActivity o) {
        // Only ClientAppScope is checked, so any other scope leaves all three class fields unset.
        if(s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> sc = (ClientAppScope_Metacode.MetaScopeImpl) s;
            // getEntityClass hands back a Class only, so the activity can refer to these screens
            // by type without any of them being created here.
            o.flightDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.shipTerminalDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.trainStationDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * No static fields are injected, so there is nothing to do.
     */
    public void injectStatic(MetaScope<?> s) {
    }

    public Class<SearchAddressOnMapActivity> getMasterClass() {
        return SearchAddressOnMapActivity.class;
    }

    /**
     * getInstance returns a new, uninjected activity on each call, and isImplemented is always
     * true; __scope__ is kept but not used by these methods.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        public SearchAddressOnMapActivity getInstance() {
            SearchAddressOnMapActivity o = new SearchAddressOnMapActivity();
            return o;
        }

        public Class<? extends SearchAddressOnMapActivity> getEntityClass() {
            return SearchAddressOnMapActivity.class;
        }
    }
}
