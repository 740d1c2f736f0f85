/*
 * Lazily creates the Retrofit Converter for the application scope and caches it. getMasterClass
 * links this metadata to ChinaAppProviders.ConverterProvider, whose get supplies the object.
 */
package com.telsaria.china.meta;

import org.brooth.jeta.Metacode;

import retrofit.converter.Converter;

public class ChinaAppProviders_ConverterProvider_Metacode implements Metacode<ChinaAppProviders.ConverterProvider> {

    public Class<ChinaAppProviders.ConverterProvider> getMasterClass() {
        return ChinaAppProviders.ConverterProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.retrofit_converter_Converter_MetaProducer {

        /**
         * Stays null until getInstance first runs. After that it holds the single Converter this
         * producer returns.
         */
        private volatile Converter instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public Converter getInstance() {
            // Double-checked locking: the provider is called at most once per producer, even when
            // several threads ask at the same time.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaAppProviders.ConverterProvider().get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends Converter> getEntityClass() {
            return Converter.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
