/*
 * Produces the retrofit RequestInterceptor for ClientAppScope. MetaProducerImpl builds it lazily
 * through ClientAppProviders.RequestInterceptorProvider.get() and caches it, so every later
 * getInstance on the same producer returns the same interceptor. The stored scope is not used by
 * these methods.
 */
package com.telsaria.sherlock.mobile.client.meta;

import org.brooth.jeta.Metacode;

import retrofit.RequestInterceptor;

public class ClientAppProviders_RequestInterceptorProvider_Metacode implements Metacode<ClientAppProviders.RequestInterceptorProvider> {
    @Override
    public Class<ClientAppProviders.RequestInterceptorProvider> getMasterClass() {
        return ClientAppProviders.RequestInterceptorProvider.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.retrofit_RequestInterceptor_MetaProducer{
        private volatile RequestInterceptor instance;
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public RequestInterceptor getInstance() {
            // Lock is taken only while the field is still null. The re-check inside it makes sure
            // get() runs once even if several threads arrive together, and volatile makes the
            // published reference visible to them.
            if (instance == null)
                synchronized (this) {
                    if (instance == null)
                        instance = ClientAppProviders.RequestInterceptorProvider.get();
                }

            return instance;
        }

        @Override
        public Class<? extends RequestInterceptor> getEntityClass() {
            return RequestInterceptor.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
