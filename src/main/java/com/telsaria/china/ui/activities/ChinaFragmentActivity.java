package com.telsaria.china.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.observer.Observers;
import org.brooth.jeta.observer.Subject;

/**
 * FragmentActivity base: injected from the application and activity scopes, subscribed to the bus
 * while alive, views found in initViews, retained fields kept across recreation. Its observers (the
 * activity's ActivityScope among them) get the resume, pause and destroy stages, and the delegator
 * publishes the same stages on the bus.
 */
public class ChinaFragmentActivity extends FragmentActivity {

    @Subject
    protected Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent> observers;

    @Inject
    protected ChinaActivityDelegator delegator;

    protected SubscriptionHandler subscriptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.createObservable(this);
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
        observers.notify(new com.telsaria.china.ui.base.ActivityLifecycleEvent(com.telsaria.china.ui.base.ActivityLifecycleEvent.Stage.ON_RESUME));
    }

    @Override
    protected void onPause() {
        observers.notify(new com.telsaria.china.ui.base.ActivityLifecycleEvent(com.telsaria.china.ui.base.ActivityLifecycleEvent.Stage.ON_PAUSE));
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
        // The ActivityScope closes on this stage and tells its DialogManagers.
        observers.notify(new com.telsaria.china.ui.base.ActivityLifecycleEvent(com.telsaria.china.ui.base.ActivityLifecycleEvent.Stage.ON_DESTROY));
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }
}
