/*
 * Lets ChinaAppScope inject a Vibrator by forwarding each request, with the stored scope, to
 * SystemProviders.VibratorProvider.
 */
package com.telsaria.china.meta;

import android.os.Vibrator;

import org.brooth.jeta.Metacode;

public class SystemProviders_VibratorProvider_Metacode implements Metacode<SystemProviders.VibratorProvider> {

    @Override
    public Class<SystemProviders.VibratorProvider> getMasterClass() {
        return SystemProviders.VibratorProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_os_Vibrator_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public Vibrator getInstance() {
            // Each call goes to the provider; this producer keeps no instance of its own.
            return SystemProviders.VibratorProvider.get(__scope__);
        }

        @Override
        public Class<? extends Vibrator> getEntityClass() {
            return Vibrator.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
