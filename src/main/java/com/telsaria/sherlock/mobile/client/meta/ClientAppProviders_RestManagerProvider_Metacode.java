/*
 * Produces ClientRestManager for ClientAppScope. The first getInstance call obtains the manager
 * from ClientAppProviders.RestManagerProvider.get(), and later calls reuse it, so every consumer
 * served by this producer shares one manager. ActiveModel receives its restManager this way when
 * injected with a ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;

import org.brooth.jeta.Metacode;

public class ClientAppProviders_RestManagerProvider_Metacode implements Metacode<ClientAppProviders.RestManagerProvider> {
    @Override
    public Class<ClientAppProviders.RestManagerProvider> getMasterClass() {
        return ClientAppProviders.RestManagerProvider.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_rest_ClientRestManager_MetaProducer{
        private volatile ClientRestManager instance;
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public ClientRestManager getInstance() {
            // Fast path skips the lock once the manager exists. Without the inner null check, two
            // threads that both saw null would each call get() and overwrite the cached manager.
            if (instance == null)
                synchronized (this) {
                    if (instance == null)
                        instance = ClientAppProviders.RestManagerProvider.get();
                }

            return instance;
        }

        @Override
        public Class<? extends ClientRestManager> getEntityClass() {
            return ClientRestManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
