/*
 * Provides the Context to the application scope. It asks SystemProviders.ContextProvider.get with
 * the stored ChinaAppScope once, then returns that cached Context to every later caller.
 */
package com.telsaria.china.meta;

import android.content.Context;

import org.brooth.jeta.Metacode;

public class SystemProviders_ContextProvider_Metacode implements Metacode<SystemProviders.ContextProvider> {

    public Class<SystemProviders.ContextProvider> getMasterClass() {
        return SystemProviders.ContextProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_content_Context_MetaProducer {

        /**
         * Volatile so that the check outside the lock sees a completely assigned Context.
         */
        private volatile Context instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public Context getInstance() {
            if (instance == null) {
                // The second null check inside the lock ensures that only the first of several
                // concurrent callers invokes the provider.
                synchronized (this) {
                    if (instance == null) {
                        instance = SystemProviders.ContextProvider.get(__scope__);
                    }
                }
            }

            return instance;
        }

        public Class<? extends Context> getEntityClass() {
            return Context.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
