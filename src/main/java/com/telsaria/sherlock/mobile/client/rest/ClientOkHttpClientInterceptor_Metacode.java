/*
 * Wires ClientOkHttpClientInterceptor into Jeta injection: inject fills its encryptedPrefsProvider
 * from the scope's producer, but only when the scope is assignable to ChinaAppScope, so any other
 * scope leaves the field untouched. The nested MetaProducerImpl lets a ClientAppScope hand out one
 * lazily created interceptor shared by every caller.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientOkHttpClientInterceptor_Metacode implements Metacode<ClientOkHttpClientInterceptor>, InjectMetacode<ClientOkHttpClientInterceptor> {
    public void inject(MetaScope scope, ClientOkHttpClientInterceptor master) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast to ChinaAppScope_Metacode.MetaScopeImpl is valid only because of the
            // isAssignable check around it.
            master.encryptedPrefsProvider = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ClientOkHttpClientInterceptor> getMasterClass() {
        return ClientOkHttpClientInterceptor.class;
    }

    public void injectStatic(MetaScope scope) {
        // no static injects here
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor_MetaProducer {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock sees a fully built
         * interceptor.
         */
        private volatile ClientOkHttpClientInterceptor instance;
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public ClientOkHttpClientInterceptor getInstance() {
            // The outer test skips locking once the instance exists; the inner test stops two
            // threads that both saw null from each building an interceptor.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ClientOkHttpClientInterceptor();
                    }
                }
            }
            
            return instance;
        }

        public Class<? extends ClientOkHttpClientInterceptor> getEntityClass() {
            return ClientOkHttpClientInterceptor.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }
}
