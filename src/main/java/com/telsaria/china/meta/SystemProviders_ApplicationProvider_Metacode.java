/*
 * Provides the Application to the application scope. It calls
 * SystemProviders.ApplicationProvider.get with the stored ChinaAppScope on first use and caches
 * the result. Unlike the system-service producers beside it, later calls return the stored
 * Application.
 */
package com.telsaria.china.meta;

import android.app.Application;

import org.brooth.jeta.Metacode;

public class SystemProviders_ApplicationProvider_Metacode implements Metacode<SystemProviders.ApplicationProvider> {

    public Class<SystemProviders.ApplicationProvider> getMasterClass() {
        return SystemProviders.ApplicationProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_app_Application_MetaProducer {

        /**
         * Volatile cache for the Application. It is null only until the first getInstance call
         * completes.
         */
        private volatile Application instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public Application getInstance() {
            if (instance == null) {
                // Double-checked locking keeps the provider to one call per producer, even when
                // first requests race.
                synchronized (this) {
                    if (instance == null) {
                        instance = SystemProviders.ApplicationProvider.get(__scope__);
                    }
                }
            }

            return instance;
        }

        public Class<? extends Application> getEntityClass() {
            return Application.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
