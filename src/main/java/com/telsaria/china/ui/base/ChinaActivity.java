package com.telsaria.china.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telsaria.china.events.EventBus;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.observer.Observers;
import org.brooth.jeta.observer.Subject;

/**
 * AppCompatActivity base without a delegator: injected from the application and activity scopes,
 * subscribed to the bus while alive, views found in initViews, retained fields kept across
 * recreation. Each resume, pause and destroy goes to its observers (the activity's ActivityScope
 * among them) and, as ui.activities.ActivityLifecycleEvent, on the bus.
 */
public class ChinaActivity extends AppCompatActivity {

    @Subject
    protected Observers<ActivityLifecycleEvent> observers;

    @Inject
    protected EventBus bus;

    protected SubscriptionHandler subscriptionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaHelper.createObservable(this);
        MetaHelper.inject(this);
        MetaHelper.inject(this, this);
        subscriptionHandler = MetaHelper.registerSubscriber(this);
        // Retained fields are restored only when the activity is recreated from saved state.
        if (savedInstanceState != null) {
            MetaHelper.restoreRetains(this, savedInstanceState);
        }
        initViews();
    }

    /**
     * Called at the end of onCreate. A subclass that sets its content view here does so before
     * calling super, which then finds the views.
     */
    public void initViews() {
        MetaHelper.findViews(this, this);
        MetaHelper.createOnClicks(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyLifecycle(ActivityLifecycleEvent.Stage.ON_RESUME, com.telsaria.china.ui.activities.ActivityLifecycleEvent.Stage.ON_RESUME);
    }

    @Override
    protected void onPause() {
        notifyLifecycle(ActivityLifecycleEvent.Stage.ON_PAUSE, com.telsaria.china.ui.activities.ActivityLifecycleEvent.Stage.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MetaHelper.saveRetains(this, outState);
    }

    @Override
    protected void onDestroy() {
        // The ActivityScope closes on this stage and tells its DialogManagers.
        notifyLifecycle(ActivityLifecycleEvent.Stage.ON_DESTROY, com.telsaria.china.ui.activities.ActivityLifecycleEvent.Stage.ON_DESTROY);
        subscriptionHandler.unregisterAll();
        super.onDestroy();
    }

    private void notifyLifecycle(ActivityLifecycleEvent.Stage stage, com.telsaria.china.ui.activities.ActivityLifecycleEvent.Stage busStage) {
        bus.publish(new com.telsaria.china.ui.activities.ActivityLifecycleEvent(this, busStage));
        observers.notify(new ActivityLifecycleEvent(stage));
    }
}
