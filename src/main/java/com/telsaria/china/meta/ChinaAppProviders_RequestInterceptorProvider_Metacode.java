/*
 * Builds the Retrofit RequestInterceptor for the application scope on demand. A new
 * ChinaAppProviders.RequestInterceptorProvider is created and asked for the interceptor during the
 * first getInstance call. The result is kept, so every later call returns the identical object.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;

import retrofit.RequestInterceptor;

public class ChinaAppProviders_RequestInterceptorProvider_Metacode implements Metacode<ChinaAppProviders.RequestInterceptorProvider> {

    public Class<ChinaAppProviders.RequestInterceptorProvider> getMasterClass() {
        return ChinaAppProviders.RequestInterceptorProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.retrofit_RequestInterceptor_MetaProducer {

        /**
         * Null means not yet built. Once set, it never changes for the life of this producer.
         */
        private volatile RequestInterceptor instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public RequestInterceptor getInstance() {
            // The first null test keeps the common path lock-free. The second, under the lock,
            // guarantees a single provider call when threads race.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaAppProviders.RequestInterceptorProvider().get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends RequestInterceptor> getEntityClass() {
            return RequestInterceptor.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
