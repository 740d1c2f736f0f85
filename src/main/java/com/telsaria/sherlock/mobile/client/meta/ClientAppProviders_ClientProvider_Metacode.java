/*
 * Produces the retrofit Client for ClientAppScope. MetaProducerImpl creates the Client through
 * ClientAppProviders.ClientProvider.get() on the first getInstance call and returns that same
 * object afterwards, so one producer hands out a single Client. The scope passed in is stored but
 * not read.
 */
package com.telsaria.sherlock.mobile.client.meta;

import org.brooth.jeta.Metacode;

import retrofit.client.Client;

public class ClientAppProviders_ClientProvider_Metacode implements Metacode<ClientAppProviders.ClientProvider> {
    @Override
    public Class<ClientAppProviders.ClientProvider> getMasterClass() {
        return ClientAppProviders.ClientProvider.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.retrofit_client_Client_MetaProducer{
        private volatile Client instance;
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public Client getInstance() {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // instance, and the second check inside the lock stops two threads from both calling
            // get().
            if (instance == null)
                synchronized (this) {
                    if (instance == null)
                        instance = ClientAppProviders.ClientProvider.get();
                }

            return instance;
        }

        @Override
        public Class<? extends Client> getEntityClass() {
            return Client.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
