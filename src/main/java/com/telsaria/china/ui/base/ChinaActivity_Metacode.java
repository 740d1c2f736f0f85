/*
 * Prepares the base ChinaActivity: applyObservable attaches the lifecycle-event Observers list,
 * and inject sets bus to the EventBus from an application scope. One Observers list per activity
 * is kept in a static weak-keyed map behind a monitor, so repeated calls return the same list and
 * the map does not outlive its activities. injectStatic does nothing.
 */
package com.telsaria.china.ui.base;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import java.util.Map;
import java.util.WeakHashMap;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.ObservableMetacode;
import org.brooth.jeta.observer.Observers;

public class ChinaActivity_Metacode implements Metacode<ChinaActivity>, ObservableMetacode<ChinaActivity>, InjectMetacode<ChinaActivity> {
    @Override
    public void applyObservable(ChinaActivity master) {
        master.observers = getComTelsariaChinaUiBaseActivityLifecycleEventObservers(master);
    }

    @Override
    public void inject(MetaScope<?> metaScope, ChinaActivity master) {
        // Only a scope assignable to ChinaAppScope sets bus; others leave it untouched, and a
        // passing scope must be a ChinaAppScope_Metacode.MetaScopeImpl or the cast throws.
        if (metaScope.isAssignable(ChinaAppScope.class))
            master.bus = ((ChinaAppScope_Metacode.MetaScopeImpl)metaScope).com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
    }

    @Override
    public Class<ChinaActivity> getMasterClass() {
        return ChinaActivity.class;
    }

    /**
     * WeakHashMap keys let a destroyed activity be collected; since the map is not synchronized,
     * the getter below locks observers_MONITOR around both lookup and insert.
     */
    private static Map<ChinaActivity, Observers<ActivityLifecycleEvent>> observers = new WeakHashMap<>();
    private final static Object observers_MONITOR = new Object();
    public static Observers<ActivityLifecycleEvent> getComTelsariaChinaUiBaseActivityLifecycleEventObservers(ChinaActivity master) {
        Observers<ActivityLifecycleEvent> result;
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
