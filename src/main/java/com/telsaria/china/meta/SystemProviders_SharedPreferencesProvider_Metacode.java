/*
 * Supplies SharedPreferences from SystemProviders.SharedPreferencesProvider to ChinaAppScope. The
 * first getInstance call on a producer fetches it, and later calls on that producer return the
 * same object.
 */
package com.telsaria.china.meta;

import android.content.SharedPreferences;

import org.brooth.jeta.Metacode;

public class SystemProviders_SharedPreferencesProvider_Metacode implements Metacode<SystemProviders.SharedPreferencesProvider> {

    @Override
    public Class<SystemProviders.SharedPreferencesProvider> getMasterClass() {
        return SystemProviders.SharedPreferencesProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_content_SharedPreferences_MetaProducer {

        public ChinaAppScope __scope__;
        /**
         * The volatile write makes the cached value visible to threads that skip the synchronized
         * block.
         */
        private volatile SharedPreferences instance;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public SharedPreferences getInstance() {
            SharedPreferences instance = this.instance;
            if (instance == null) {
                synchronized (this) {
                    // Re-read under the lock, because another thread may have filled the field
                    // between the unlocked check and entering the block.
                    instance = this.instance;
                    if (instance == null) {
                        // If the provider returns null, the field stays null and the next call
                        // asks the provider again.
                        this.instance = instance = SystemProviders.SharedPreferencesProvider.get(__scope__);
                    }
                }
            }
            return instance;
        }

        @Override
        public Class<? extends SharedPreferences> getEntityClass() {
            return SharedPreferences.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
