/*
 * Wires SelectAddressActivity by binding its toolbar layout and injecting dependencies from two
 * scopes. From a ChinaAppScope it takes an action executor, a time provider and shared preferences
 * as instances. From a ClientAppScope it takes a location utility instance plus Class references
 * to six activities, its own class among them. A nested producer lets the client scope create the
 * activity or report its class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SelectAddressActivity_Metacode implements Metacode<SelectAddressActivity>, FindViewMetacode<SelectAddressActivity>, InjectMetacode<SelectAddressActivity> {
    public void applyFindViews(SelectAddressActivity o, Activity v) {
        applyFindViews(o, v.getWindow().getDecorView());
    }

    public void applyFindViews(SelectAddressActivity o, View v) {
        // Only one view is bound, and if the id is missing from the window the field stays null.
        o.toolbarLayout = (LinearLayout)v.findViewById(R.id.selectAddressActivity_toolbarLayout);
    }

    public void inject(MetaScope<?> s, SelectAddressActivity o) {
        // The China and Client blocks are independent ifs, so a scope assignable to both types
        // gets all ten fields, while a scope assignable to only one gets just that block.
        if(s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> sc = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            o.actionExecutor = sc.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            o.timeProvider = sc.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
            o.prefs = sc.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if(s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl<?> sc = (ClientAppScope_Metacode.MetaScopeImpl) s;
            o.flightDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.trainStationDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            // locationUtils is the only Client-scope field that gets an instance through
            // getInstance; the others receive Classes through getEntityClass.
            o.locationUtils = sc.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
            o.shipTerminalDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            // The activity receives its own class through the scope, just as it receives those of
            // the other screens.
            o.selectAddressActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.bookingDetailsActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            o.searchAddressOnMapActivityClass = sc.com_telsaria_sherlock_mobile_client_ui_activities_SearchAddressOnMapActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * This activity has no static injection, so the body is empty.
     */
    public void injectStatic(MetaScope<?> s) {
    }

    public Class<SelectAddressActivity> getMasterClass() {
        return SelectAddressActivity.class;
    }

    /**
     * The producer always reports itself as implemented and makes a fresh activity per getInstance
     * call with no fields injected; __scope__ is held but not read here.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        public SelectAddressActivity getInstance() {
            SelectAddressActivity o = new SelectAddressActivity();
            return o;
        }

        public Class<? extends SelectAddressActivity> getEntityClass() {
            return SelectAddressActivity.class;
        }
    }
}
