/*
 * Wires a ChinaFragmentActivity in two steps: applyObservable attaches the lifecycle-event
 * Observers list, and inject fills delegator when the scope is an activity scope. All lists live
 * in one static weak-keyed map guarded by a private monitor, so each activity instance is always
 * handed the same list while it stays reachable. The map entry is dropped once nothing else holds
 * the activity strongly. injectStatic has no effect.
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

public class ChinaFragmentActivity_Metacode implements Metacode<ChinaFragmentActivity>, ObservableMetacode<ChinaFragmentActivity>, InjectMetacode<ChinaFragmentActivity> {
    @Override
    public void applyObservable(ChinaFragmentActivity master) {
        master.observers = getComTelsariaChinaUiBaseActivityLifecycleEventObservers(master);
    }

    @Override
    public void inject(MetaScope<?> metaScope, ChinaFragmentActivity master) {
        // Scopes that fail this check leave delegator unchanged; those that pass must be
        // MetaScopeImpl for the cast to succeed.
        if (metaScope.isAssignable(ActivityScope.class))
            master.delegator = ((ActivityScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_ui_activities_ChinaActivityDelegator_ActivityScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaFragmentActivity> getMasterClass() {
        return ChinaFragmentActivity.class;
    }

    /**
     * Keys are held weakly, so the map does not keep a finished activity in memory. The map itself
     * is not thread-safe, so access goes only through the monitor below.
     */
    private static Map<ChinaFragmentActivity, Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent>> observers = new WeakHashMap<>();
    private final static Object observers_MONITOR = new Object();
    public static Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent> getComTelsariaChinaUiBaseActivityLifecycleEventObservers(ChinaFragmentActivity master) {
        Observers<com.telsaria.china.ui.base.ActivityLifecycleEvent> result;
        // A new Observers is created only when the master has no entry, and the check is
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
