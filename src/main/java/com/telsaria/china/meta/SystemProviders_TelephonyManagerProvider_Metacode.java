/*
 * Makes the TelephonyManager from SystemProviders.TelephonyManagerProvider injectable in
 * ChinaAppScope. MetaProducerImpl holds the scope and hands it to the provider each time an
 * instance is requested.
 */
package com.telsaria.china.meta;

import android.telephony.TelephonyManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_TelephonyManagerProvider_Metacode implements Metacode<SystemProviders.TelephonyManagerProvider> {

    @Override
    public Class<SystemProviders.TelephonyManagerProvider> getMasterClass() {
        return SystemProviders.TelephonyManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_telephony_TelephonyManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public TelephonyManager getInstance() {
            // No cached field here, unlike the Resources and SharedPreferences producers, so every
            // call delegates afresh.
            return SystemProviders.TelephonyManagerProvider.get(__scope__);
        }

        @Override
        public Class<? extends TelephonyManager> getEntityClass() {
            return TelephonyManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
