/*
 * Binds views and injects dependencies into a BaseAddressListModalFragment. View binding looks up
 * the search toolbar by id under a given root, and the activity overload starts that lookup from
 * the window's decor view. Injection checks which scope types the passed scope can be assigned to.
 * For each one that matches, it fills fields from that scope's producers: the time provider from
 * ChinaAppScope, and location utilities plus two activity classes from ClientAppScope. Static
 * injection does nothing for this class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

@SuppressWarnings("unchecked")
public class BaseAddressListModalFragment_Metacode implements
        org.brooth.jeta.Metacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment>,
        org.brooth.androjeta.ui.FindViewMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment>,
        org.brooth.jeta.inject.InjectMetacode<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment> {
    /**
     * Returns the fragment class this metacode works on.
     */
    public Class<com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment.class;
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment target, android.app.Activity activity) {
        // Starts from the decor view, so the id lookup covers the whole window and not only the
        // fragment's own layout.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment target, android.view.View root) {
        // If no view with this id exists under root, the field is set to null. If the view found
        // is not a SearchToolbarView, the cast throws.
        target.searchToolbarView = (com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView) root.findViewById(com.telsaria.sherlock.mobile.client.R.id.search_toolbar);
    }

    @Override
    public void injectStatic(org.brooth.jeta.inject.MetaScope<?> __scope__) {
    }

    @Override
    public void inject(org.brooth.jeta.inject.MetaScope<?> scope, com.telsaria.sherlock.mobile.client.ui.fragments.address.BaseAddressListModalFragment target) {
        // The two scope checks are independent. A scope assignable to both types fills all four
        // fields, and one assignable to neither leaves them untouched. The cast inside each block
        // relies on the scope object being that scope's MetaScopeImpl.
        if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
            final com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl) scope;

            target.timeProvider = scopeImpl.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl scopeImpl = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;

            target.locationUtils = scopeImpl.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
            // getEntityClass yields a Class rather than an instance, so these two fields hold
            // activity types, not activity objects.
            target.flightDetailsActivityClass = scopeImpl.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
            target.trainStationDetailsActivityClass = scopeImpl.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
