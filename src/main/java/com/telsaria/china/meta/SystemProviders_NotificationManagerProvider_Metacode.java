/*
 * Exposes the NotificationManager from SystemProviders.NotificationManagerProvider to the
 * ChinaAppScope injection scope. MetaProducerImpl keeps the scope it was built with and passes it
 * to the provider on each getInstance call. getEntityClass reports the plain NotificationManager
 * type.
 */
package com.telsaria.china.meta;

import android.app.NotificationManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_NotificationManagerProvider_Metacode implements Metacode<SystemProviders.NotificationManagerProvider> {

    @Override
    public Class<SystemProviders.NotificationManagerProvider> getMasterClass() {
        return SystemProviders.NotificationManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_app_NotificationManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public NotificationManager getInstance() {
            // Nothing is cached, so each request reaches the provider again; whether the same
            // object comes back is up to the provider.
            return SystemProviders.NotificationManagerProvider.get(__scope__);
        }

        @Override
        public Class<? extends NotificationManager> getEntityClass() {
            return NotificationManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
