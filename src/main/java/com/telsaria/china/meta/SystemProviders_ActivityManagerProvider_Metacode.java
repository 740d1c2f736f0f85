/*
 * Supplies ActivityManager to the application scope. The producer holds no cached value: each
 * getInstance call passes the stored ChinaAppScope to SystemProviders.ActivityManagerProvider.get
 * again.
 */
package com.telsaria.china.meta;

import android.app.ActivityManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_ActivityManagerProvider_Metacode implements Metacode<SystemProviders.ActivityManagerProvider> {

    public Class<SystemProviders.ActivityManagerProvider> getMasterClass() {
        return SystemProviders.ActivityManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_app_ActivityManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public ActivityManager getInstance() {
            // Every call reaches the provider, so whatever it returns, repeated lookups are not
            // reduced to a single stored object here.
            return SystemProviders.ActivityManagerProvider.get(__scope__);
        }

        public Class<? extends ActivityManager> getEntityClass() {
            return ActivityManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
