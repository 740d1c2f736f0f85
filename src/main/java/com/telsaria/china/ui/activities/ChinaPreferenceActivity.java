package com.telsaria.china.ui.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;

/**
 * PreferenceActivity base: injected from the application and activity scopes, subscribed to the
 * bus while alive, views found in initViews, retained fields kept across recreation. The delegator
 * publishes the resume, pause and destroy stages on the bus; there are no lifecycle observers.
 */
public class ChinaPreferenceActivity extends PreferenceActivity {

    @Inject
    protected ChinaActivityDelegator delegator;

    protected SubscriptionHandler subscriptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.inject(this);
        MetaHelper.inject(this, this);
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        delegator.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Called at the end of onCreate. A subclass that sets its content view here does so before
     * calling super, which then finds the views.
     */
    public void initViews() {
        delegator.initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        delegator.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegator.onResume();
    }

    @Override
    protected void onPause() {
        delegator.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        delegator.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegator.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        delegator.onDestroy();
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }
}
