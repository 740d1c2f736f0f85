/*
 * Hands AudioManager to the application scope. Every getInstance call passes the stored
 * ChinaAppScope to SystemProviders.AudioManagerProvider.get, and no value is cached.
 */
package com.telsaria.china.meta;

import android.media.AudioManager;

import org.brooth.jeta.Metacode;

public class SystemProviders_AudioManagerProvider_Metacode implements Metacode<SystemProviders.AudioManagerProvider> {

    public Class<SystemProviders.AudioManagerProvider> getMasterClass() {
        return SystemProviders.AudioManagerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_media_AudioManager_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public AudioManager getInstance() {
            // No field holds the result, so no locking is needed and each caller gets whatever the
            // provider returns at that moment.
            return SystemProviders.AudioManagerProvider.get(__scope__);
        }

        public Class<? extends AudioManager> getEntityClass() {
            return AudioManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
