/*
 * Provides TimeProvider to a ChinaAppScope as one lazily created instance per producer, and
 * injects that instance's prefs and app fields. The producer builds the object with new and does
 * not call inject itself. The two fields therefore stay unset until inject runs with a
 * ChinaAppScope scope.
 */
package com.telsaria.china.app;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class TimeProvider_Metacode implements Metacode<TimeProvider>, InjectMetacode<TimeProvider> {
    @Override
    public Class<TimeProvider> getMasterClass() {
        return TimeProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_app_TimeProvider_MetaProducer {
        /**
         * volatile makes the write inside the locked block visible to threads that read the field
         * on the unlocked fast path.
         */
        private volatile TimeProvider instance;

        @Override
        public TimeProvider getInstance() {
            // Double-checked creation: the outer test avoids the lock after the first call, and
            // the inner test stops two racing threads from each building a TimeProvider.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new TimeProvider();
                    }
                }
            }
            return instance;
        }

        @Override
        public Class<? extends TimeProvider> getEntityClass() {
            return TimeProvider.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public ChinaAppScope __scope__;

    }

    @Override
    public void inject(MetaScope<?> __scope__, TimeProvider __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> __s__ = (ChinaAppScope_Metacode.MetaScopeImpl)__scope__;
            // Both fields come from the scope on every inject call, so injecting the shared
            // instance again replaces its prefs and app with whatever the scope returns then.
            __entity__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __entity__.app = __s__.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
