/*
 * Supplies ConnectivityManager to the application scope. Each getInstance call forwards the stored
 * ChinaAppScope to SystemProviders.ConnectivityManagerProvider.get, and nothing is kept between
 * calls.
 */
package com.telsaria.china.meta;

import android.net.ConnectivityManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_ConnectivityManagerProvider_Metacode implements Metacode<SystemProviders.ConnectivityManagerProvider> {

    public Class<SystemProviders.ConnectivityManagerProvider> getMasterClass() {
        return SystemProviders.ConnectivityManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_net_ConnectivityManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public ConnectivityManager getInstance() {
            // There is no cache field, so repeated calls all go through the provider rather than
            // reusing an earlier result.
            return SystemProviders.ConnectivityManagerProvider.get(__scope__);
        }

        public Class<? extends ConnectivityManager> getEntityClass() {
            return ConnectivityManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
