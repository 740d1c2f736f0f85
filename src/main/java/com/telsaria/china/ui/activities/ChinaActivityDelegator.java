package com.telsaria.china.ui.activities;

import android.os.Bundle;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.BaseUiDelegator;

import org.brooth.jeta.inject.Producer;

/**
 * Activity-scoped helper of a china activity. Besides the BaseUiDelegator services it finds the
 * activity's views, keeps its retained fields across recreation and publishes the activity's
 * lifecycle on the bus as ActivityLifecycleEvent.
 */
@Producer
public class ChinaActivityDelegator extends BaseUiDelegator {

    public ChinaActivityDelegator(ActivityScope scope) {
        super(scope.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fields are restored only when the activity is recreated from saved state.
        if (savedInstanceState != null) {
            MetaHelper.restoreRetains(activity, savedInstanceState);
        }
    }

    public void initViews() {
        MetaHelper.findViews(activity, activity);
        MetaHelper.createOnClicks(activity, activity);
    }

    public void onSaveInstanceState(Bundle outState) {
        MetaHelper.saveRetains(activity, outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.publish(new ActivityLifecycleEvent(activity, ActivityLifecycleEvent.Stage.ON_RESUME));
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.publish(new ActivityLifecycleEvent(activity, ActivityLifecycleEvent.Stage.ON_PAUSE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.publish(new ActivityLifecycleEvent(activity, ActivityLifecycleEvent.Stage.ON_DESTROY));
    }
}
