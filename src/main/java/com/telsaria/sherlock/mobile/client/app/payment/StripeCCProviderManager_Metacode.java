/*
 * Provides StripeCCProviderManager to ClientAppScope as a single instance per producer object,
 * built on the first getInstance call with double-checked locking.
 */
package com.telsaria.sherlock.mobile.client.app.payment;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class StripeCCProviderManager_Metacode implements Metacode<StripeCCProviderManager> {
    @Override
    public Class<StripeCCProviderManager> getMasterClass() {
        return StripeCCProviderManager.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_app_payment_StripeCCProviderManager_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        /**
         * volatile lets threads that skip the lock see the manager only after its constructor has
         * finished.
         */
        private volatile StripeCCProviderManager instance;

        @Override
        public StripeCCProviderManager getInstance() {
            // Checked once without locking as the fast path and again inside synchronized (this),
            // so concurrent first calls still create only one manager.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new StripeCCProviderManager();
                    }
                }
            }
            return instance;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends StripeCCProviderManager> getEntityClass() {
            return StripeCCProviderManager.class;
        }
    }
}
