/*
 * Binds CustomerServiceActivity's views and dependencies and lets the client scope produce the
 * activity. applyFindViews looks up the toolbar and twelve screen views by id; the Activity
 * overload starts from the window's decor view. inject takes shared preferences from a
 * ChinaAppScope and three activity classes from a ClientAppScope, and each block runs only when
 * the scope passes its isAssignable check. MetaProducerImpl gives the scope a factory that creates
 * plain instances and reports the activity class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CustomerServiceActivity_Metacode
        extends Object
        implements Metacode<CustomerServiceActivity>, FindViewMetacode<CustomerServiceActivity>, InjectMetacode<CustomerServiceActivity> {

    @Override
    public void applyFindViews(CustomerServiceActivity master, Activity activity) {
        // Starts from the decor view so every view in the window's tree can be found. The content
        // view must be set first, or the fields end up null.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CustomerServiceActivity master, View view) {

        // The toolbar uses the shared R.id.toolbar id, unlike the screen-prefixed ids below. A
        // missing id gives null, and a view of the wrong type throws ClassCastException.
        master.toolbarView = (ToolbarView) view.findViewById(R.id.toolbar);
        master.licenseImageView = (ImageView) view.findViewById(R.id.customerServiceActivity_licenseImageView);
        master.appVersionTextView = (TextView) view.findViewById(R.id.customerServiceActivity_appVersionTextView);
        master.privacyPolicyLayout = (LinearLayout) view.findViewById(R.id.customerServiceActivity_privacyPolicyLayout);
        master.licenseLayout = (LinearLayout) view.findViewById(R.id.customerServiceActivity_licenseLayout);
        master.contactsLayout = (LinearLayout) view.findViewById(R.id.customerServiceActivity_contactsLayout);
        master.termsAndConditionsLayout = (LinearLayout) view.findViewById(R.id.customerServiceActivity_termsAndConditionsLayout);
        master.privacyPolicyImageView = (ImageView) view.findViewById(R.id.customerServiceActivity_privacyPolicyImageView);
        master.cityProfileHeaderView = (CityProfileHeaderView2) view.findViewById(R.id.customerServiceActivity_cityProfileHeaderView);
        master.lostPropertyImageView = (ImageView) view.findViewById(R.id.customerServiceActivity_lostPropertyImageView);
        master.lostPropertyLayout = (LinearLayout) view.findViewById(R.id.customerServiceActivity_lostPropertyLayout);
        master.contactsImageView = (ImageView) view.findViewById(R.id.customerServiceActivity_contactsImageView);
        master.termsAndConditionsImageView = (ImageView) view.findViewById(R.id.customerServiceActivity_termsAndConditionsImageView);

    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, CustomerServiceActivity master) {
        // Only a scope that passes this check can be cast to ChinaAppScope_Metacode.MetaScopeImpl;
        // otherwise prefs is left unchanged.
        if(scope.isAssignable(ChinaAppScope.class)) {
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope)
                .android_content_SharedPreferences_ChinaAppScope_MetaProducer()
                .getInstance();
        }
        if(scope.isAssignable(ClientAppScope.class)) {
            // These fields receive Class objects, not instances, from the producers of the
            // licenses, lost-property and contacts activities.
            master.customerServiceLicensesActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope)
                .com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_ClientAppScope_MetaProducer()
                .getEntityClass();
            master.lostPropertyActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope)
                .com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_ClientAppScope_MetaProducer()
                .getEntityClass();
            master.customerServiceContactsActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope)
                .com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_ClientAppScope_MetaProducer()
                .getEntityClass();
        }
    }

    public Class<CustomerServiceActivity> getMasterClass() {
        return CustomerServiceActivity.class;
    }
    /**
     * Factory through which ClientAppScope obtains CustomerServiceActivity: it reports the class,
     * creates instances and states that it is implemented.
     */
    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
        @Override
        public CustomerServiceActivity getInstance() {
            // Each call returns a new object built with the no-argument constructor; no views or
            // dependencies are applied to it here.
            CustomerServiceActivity instance = new CustomerServiceActivity();
            return instance;
        }

        @Override
        public Class<? extends CustomerServiceActivity> getEntityClass() {
            return CustomerServiceActivity.class;
        }

        @Override
        public boolean isImplemented() {
            // Returns true on every call, marking this producer as implemented.
            return true;
        }
    }
}
