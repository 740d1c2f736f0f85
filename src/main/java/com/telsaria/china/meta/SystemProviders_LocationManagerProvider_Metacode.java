/*
 * Gives the application scope a LocationManager. Every getInstance call forwards the stored
 * ChinaAppScope to SystemProviders.LocationManagerProvider.get, and no result is cached.
 */
package com.telsaria.china.meta;

import android.location.LocationManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_LocationManagerProvider_Metacode implements Metacode<SystemProviders.LocationManagerProvider> {

    public Class<SystemProviders.LocationManagerProvider> getMasterClass() {
        return SystemProviders.LocationManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_location_LocationManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public LocationManager getInstance() {
            // With no stored instance, each call depends on the provider alone, and no
            // synchronization is involved.
            return SystemProviders.LocationManagerProvider.get(__scope__);
        }

        public Class<? extends LocationManager> getEntityClass() {
            return LocationManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
