/*
 * Ties a set of objects to one activity's life: it observes the activity's lifecycle events and,
 * when the activity is destroyed, notifies its CloseEvent observers and drops its own
 * registrations. The constructor registers as an observer first and then calls createObservable.
 * That call fills the observers field through ActivityScope_Metacode.applyObservable.
 */
package com.telsaria.china.meta;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.telsaria.china.ui.activities.ChinaActionBarActivity;
import com.telsaria.china.ui.activities.ChinaFragmentActivity;
import com.telsaria.china.ui.base.ActivityLifecycleEvent;
import com.telsaria.china.ui.base.ChinaActivity;

import org.brooth.jeta.inject.Scope;
import org.brooth.jeta.observer.Observe;
import org.brooth.jeta.observer.ObserverHandler;
import org.brooth.jeta.observer.Observers;
import org.brooth.jeta.observer.Subject;
import org.brooth.jeta.util.Implementation;

@Scope
public class ActivityScope {
    @Subject
    protected Observers<CloseEvent> observers;

    private ObserverHandler observerHandler;

    private Activity activity;

    public ActivityScope(Activity activity) {
        this.activity = activity;

        // The first matching branch picks the subject class. ActivityScope_Metacode.applyObservers
        // compares that class by identity and has no branch for Activity.class, so a plain
        // activity gets a handler with no lifecycle observer.
        if (activity instanceof ChinaActionBarActivity)
            observerHandler = MetaHelper.registerObserver(this, activity, ChinaActionBarActivity.class);
        else if (activity instanceof ChinaActivity)
            observerHandler = MetaHelper.registerObserver(this, activity, ChinaActivity.class);
        else if (activity instanceof ChinaFragmentActivity)
            observerHandler = MetaHelper.registerObserver(this, activity, ChinaFragmentActivity.class);
        else
            observerHandler = MetaHelper.registerObserver(this, activity, Activity.class);

        MetaHelper.createObservable(this);
    }

    @Observe
    public void onActivityLifecycleEvent(ActivityLifecycleEvent event) {
        // On destroy, observers are notified and cleared before this scope unregisters itself;
        // every other stage is ignored.
        if (event.getStage() == ActivityLifecycleEvent.Stage.ON_DESTROY) {
            observers.notifyAndClear(new CloseEvent());
            observerHandler.unregisterAll();
            observerHandler = null;
        }
    }

    @Nullable
    public Activity getActivity() {
        return activity;
    }

    public static class CloseEvent {}

    public interface ActivityScopeProvider {
        ActivityScope get(Activity activity);
    }

    @Implementation
    public static class Provider implements ActivityScopeProvider {
        @Override
        public ActivityScope get(Activity activity) {
            return new ActivityScope(activity);
        }
    }
}
