/*
 * Wires a ChinaActionBarActivity: applyObservable gives it the Observers list for lifecycle
 * events, and inject sets its delegator from an activity scope's producer. Lists are kept per
 * activity in one static WeakHashMap behind a single monitor, so repeated calls for the same
 * activity return the same list. An entry can disappear once nothing else holds the activity
 * strongly. injectStatic does nothing.
 */
package com.telsaria.china.ui.activities;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import java.util.Map;
import java.util.WeakHashMap;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.ObservableMetacode;
import org.brooth.jeta.observer.Observers;

public class ChinaActionBarActivity_Metacode implements Metacode<ChinaActionBarActivity>, ObservableMetacode<ChinaActionBarActivity>, InjectMetacode<ChinaActionBarActivity> {
    @Override
    public void applyObservable(ChinaActionBarActivity master) {
        master.observers = getComTelsariaChinaUiBaseActivityLifecycleEventObservers(master);
    }

    @Override
    public void inject(MetaScope<?> metaScope, ChinaActionBarActivity master) {
        // Only a scope assignable to ActivityScope sets delegator; any other scope leaves the
        // field as it was. The cast expects such a scope to be an
        // ActivityScope_Metacode.MetaScopeImpl, otherwise it throws ClassCastException.
        if (metaScope.isAssignable(ActivityScope.class))
            master.delegator = ((ActivityScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaActionBarActivity> getMasterClass() {
        return ChinaActionBarActivity.class;
    }

    /**
     * Weak keys keep this map from holding activities alive. WeakHashMap is not synchronized,
     * which is why every read and write goes through observers_MONITOR.
     */
    private static Map<ChinaActionBarActivity, Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent>> observers = new WeakHashMap<>();
    private final static Object observers_MONITOR = new Object();
    public static Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent> getComTelsariaChinaUiBaseActivityLifecycleEventObservers(ChinaActionBarActivity master) {
        Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent> result;
        // A new Observers is created only when no entry exists for this master, and the check is
        // made under the monitor.
        synchronized (observers_MONITOR) {
            result = observers.get(master);
            if (result == null) {
                result = new Observers<>();
                observers.put(master, result);
            }
        }
        return result;
    }

    public void injectStatic(MetaScope<?> metaScope) {
    }

}
