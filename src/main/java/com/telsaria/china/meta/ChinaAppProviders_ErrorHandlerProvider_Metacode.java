/*
 * Provides the application scope's Retrofit ErrorHandler. The producer builds it once, from a
 * fresh ChinaAppProviders.ErrorHandlerProvider, the first time getInstance is called. After that
 * it keeps returning the cached instance.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;

import retrofit.ErrorHandler;

public class ChinaAppProviders_ErrorHandlerProvider_Metacode implements Metacode<ChinaAppProviders.ErrorHandlerProvider> {

    public Class<ChinaAppProviders.ErrorHandlerProvider> getMasterClass() {
        return ChinaAppProviders.ErrorHandlerProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.retrofit_ErrorHandler_MetaProducer {

        /**
         * Volatile, so a thread reading it outside the lock sees the completed ErrorHandler rather
         * than a partly published one.
         */
        private volatile ErrorHandler instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public ErrorHandler getInstance() {
            if (instance == null) {
                // Only the first caller that finds instance still null inside the lock builds the
                // handler. Other callers reuse it.
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaAppProviders.ErrorHandlerProvider().get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends ErrorHandler> getEntityClass() {
            return ErrorHandler.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
