/*
 * Wires ChinaApplication to the event bus and to the injection scope. applySubscribers registers
 * two observers that forward fatal-error and before-kill events to the application's handler
 * methods. It collects both registrations in one SubscriptionHandler so they can be removed
 * together. inject gives the application its SharedPreferences directly, but wraps its preferences
 * initializer in a lazy holder that asks the scope's producer only on the first get.
 */
package com.telsaria.china.app;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.prefs.SharedPreferencesInitializer;

import org.brooth.jeta.Lazy;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class ChinaApplication_Metacode implements Metacode<ChinaApplication>, SubscriberMetacode<ChinaApplication>, InjectMetacode<ChinaApplication> {
    @Override
    public Class<ChinaApplication> getMasterClass() {
        return ChinaApplication.class;
    }

    @Override
    public SubscriptionHandler applySubscribers(EventBus bus, final ChinaApplication master) {
        // Each event class is added together with its registration, so calling unregisterAll on
        // the returned handler removes both observers.
        SubscriptionHandler subscriptionHandler = new SubscriptionHandler();
        subscriptionHandler.add(
            ChinaExceptionHandler.FatalErrorEvent.class,
            bus.register(
                ChinaExceptionHandler.FatalErrorEvent.class,
                new EventObserver<ChinaExceptionHandler.FatalErrorEvent>() {
                    @Override
                    public void onEvent(ChinaExceptionHandler.FatalErrorEvent event) {
                        master.onFatalErrorEvent(event);
                    }
                },
                Integer.MIN_VALUE
            )
        );

        subscriptionHandler.add(
            BeforeKillAppEvent.class,
            bus.register(
                BeforeKillAppEvent.class,
                new EventObserver<BeforeKillAppEvent>() {
                    @Override
                    public void onEvent(BeforeKillAppEvent event) {
                        master.onBeforeKillAppEvent(event);
                    }
                },
                Integer.MIN_VALUE
            )
        );
        return subscriptionHandler;
    }

    @Override
    public void inject(MetaScope<?> __scope__, ChinaApplication __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            final ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl)__scope__;
            // A new lazy holder is created on every inject call. Nothing is produced until get is
            // called, which ChinaApplication.init does right after injecting.
            __entity__.prefsInitializer = new Lazy<SharedPreferencesInitializer>() {
                @Override
                public SharedPreferencesInitializer get() {
                    // Double-checked locking: the outer test skips the lock once an instance
                    // exists, and the inner test stops two racing threads from producing twice.
                    if (instance == null) {
                        synchronized (this) {
                            if (instance == null) {
                                instance = __s__.com_telsaria_china_prefs_SharedPreferencesInitializer_ChinaAppScope_MetaProducer().getInstance();
                            }
                        }
                    }
                    return instance;
                }

                @Override
                public SharedPreferencesInitializer release() {
                    // Returns the current instance, which may be null, and clears it in finally,
                    // so the next get produces a fresh initializer from the scope.
                    synchronized (this) {
                        try {
                            return instance;
                        } finally {
                            instance = null;
                        }
                    }
                }

                @Override
                public boolean isPresent() {
                    // Checks without producing anything: it is false before the first get and
                    // after release.
                    return instance != null;
                }

                private SharedPreferencesInitializer instance;
            };
            // Unlike the initializer, the preferences are fetched immediately during injection.
            __entity__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
