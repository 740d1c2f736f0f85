/*
 * Supplies the Retrofit Client to the application scope. The nested producer asks a new
 * ChinaAppProviders.ClientProvider for it on the first getInstance call, then hands that same
 * object to every later caller of this producer.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;

import retrofit.client.Client;

public class ChinaAppProviders_ClientProvider_Metacode implements Metacode<ChinaAppProviders.ClientProvider> {

    public Class<ChinaAppProviders.ClientProvider> getMasterClass() {
        return ChinaAppProviders.ClientProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.retrofit_client_Client_MetaProducer {

        /**
         * Null until the first getInstance call. It is volatile so that the unlocked check sees a
         * fully built Client.
         */
        private volatile Client instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public Client getInstance() {
            // The outer check avoids the lock once the Client exists. The inner check stops two
            // racing threads from both calling the provider.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaAppProviders.ClientProvider().get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends Client> getEntityClass() {
            return Client.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
