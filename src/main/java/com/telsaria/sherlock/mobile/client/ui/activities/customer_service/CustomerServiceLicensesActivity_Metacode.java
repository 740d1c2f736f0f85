/*
 * Binds the toolbar of CustomerServiceLicensesActivity and lets the client scope produce the
 * activity. It provides no injection, so the activity receives no dependencies from here.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.customer_service;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class CustomerServiceLicensesActivity_Metacode
        extends Object
        implements Metacode<CustomerServiceLicensesActivity>, FindViewMetacode<CustomerServiceLicensesActivity> {

    @Override
    public void applyFindViews(CustomerServiceLicensesActivity master, Activity activity) {
        // Searching from the decor view covers the whole window; if the layout lacks R.id.toolbar,
        // toolbarView becomes null.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CustomerServiceLicensesActivity master, View view) {

        master.toolbarView = (ToolbarView) view.findViewById(R.id.toolbar);

    }

    public Class<CustomerServiceLicensesActivity> getMasterClass() {
        return CustomerServiceLicensesActivity.class;
    }
    /**
     * Factory for ClientAppScope: getInstance returns a new activity on each call, getEntityClass
     * returns the class, and isImplemented returns true.
     */
    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceLicensesActivity_MetaProducer {
        public ClientAppScope __scope__;
        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }
        @Override
        public CustomerServiceLicensesActivity getInstance() {
            CustomerServiceLicensesActivity instance = new CustomerServiceLicensesActivity();
            return instance;
        }

        @Override
        public Class<? extends CustomerServiceLicensesActivity> getEntityClass() {
            // Returns the exact class rather than a subclass, though the signature allows one.
            return CustomerServiceLicensesActivity.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
