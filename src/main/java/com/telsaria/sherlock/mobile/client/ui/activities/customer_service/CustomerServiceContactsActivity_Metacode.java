/*
 * Binds CustomerServiceContactsActivity's views and its shared preferences, and lets the client
 * scope produce the activity. applyFindViews finds the toolbar, the logo, and the email, phone and
 * website rows with their icons and texts; given an Activity, it starts from the decor view.
 * inject sets prefs only when the scope is assignable to ChinaAppScope and takes nothing from
 * ClientAppScope. MetaProducerImpl creates plain instances and reports the activity class.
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
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CustomerServiceContactsActivity_Metacode
        extends Object
        implements Metacode<CustomerServiceContactsActivity>, FindViewMetacode<CustomerServiceContactsActivity>, InjectMetacode<CustomerServiceContactsActivity> {

    @Override
    public void applyFindViews(CustomerServiceContactsActivity master, Activity activity) {
        // The decor view is the window's root; the fields stay null if this runs before the
        // content view is set.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CustomerServiceContactsActivity master, View view) {

        // Each lookup returns null when the id is absent and throws ClassCastException if the view
        // has another type. The assignments are independent, so their order does not matter.
        master.emailImageView = (ImageView) view.findViewById(R.id.customerServiceContactsActivity_emailImageView);
        master.websiteTextView = (TextView) view.findViewById(R.id.customerServiceContactsActivity_websiteTextView);
        master.emailLayout = (LinearLayout) view.findViewById(R.id.customerServiceContactsActivity_emailLayout);
        master.phoneLayout = (LinearLayout) view.findViewById(R.id.customerServiceContactsActivity_phoneLayout);
        master.websiteImageView = (ImageView) view.findViewById(R.id.customerServiceContactsActivity_websiteImageView);
        master.phoneTextView = (TextView) view.findViewById(R.id.customerServiceContactsActivity_phoneTextView);
        master.websiteLayout = (LinearLayout) view.findViewById(R.id.customerServiceContactsActivity_websiteLayout);
        master.logoImageView = (ImageView) view.findViewById(R.id.customerServiceContactsActivity_logoImageView);
        master.phoneImageView = (ImageView) view.findViewById(R.id.customerServiceContactsActivity_phoneImageView);
        // Only the toolbar uses the shared R.id.toolbar id rather than a screen-prefixed one.
        master.toolbarView = (ToolbarView) view.findViewById(R.id.toolbar);
        master.emailTextView = (TextView) view.findViewById(R.id.customerServiceContactsActivity_emailTextView);

    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, CustomerServiceContactsActivity master) {
        // The isAssignable check makes the cast below valid; with any other scope, prefs keeps its
        // current value.
        if(scope.isAssignable(ChinaAppScope.class)) {
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope)
                .android_content_SharedPreferences_ChinaAppScope_MetaProducer()
                .getInstance();
        }
    }

    public Class<CustomerServiceContactsActivity> getMasterClass() {
        return CustomerServiceContactsActivity.class;
    }
    /**
     * Factory used by ClientAppScope for this activity: getEntityClass gives the class and
     * getInstance gives a new object.
     */
    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceContactsActivity_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
        @Override
        public CustomerServiceContactsActivity getInstance() {
            // Each call returns a fresh instance from the no-argument constructor, with nothing
            // bound or injected.
            CustomerServiceContactsActivity instance = new CustomerServiceContactsActivity();
            return instance;
        }

        @Override
        public Class<? extends CustomerServiceContactsActivity> getEntityClass() {
            return CustomerServiceContactsActivity.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
