/*
 * Supplies Resources from SystemProviders.ResourcesProvider to ChinaAppScope, fetching it once per
 * producer and reusing it on later calls.
 */
package com.telsaria.china.meta;

import android.content.res.Resources;

import org.brooth.jeta.Metacode;

public class SystemProviders_ResourcesProvider_Metacode implements Metacode<SystemProviders.ResourcesProvider> {

    @Override
    public Class<SystemProviders.ResourcesProvider> getMasterClass() {
        return SystemProviders.ResourcesProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.android_content_res_Resources_MetaProducer {

        public ChinaAppScope __scope__;
        /**
         * Volatile so that a value written inside the synchronized block is seen fully built by
         * threads that read it without taking the lock.
         */
        private volatile Resources instance;

        public MetaProducerImpl(ChinaAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public Resources getInstance() {
            // The field is read once into a local so the fast path touches the volatile only once.
            // The second check inside the lock stops two racing threads from both calling the
            // provider.
            Resources instance = this.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = this.instance;
                    if (instance == null) {
                        this.instance = instance = SystemProviders.ResourcesProvider.get(__scope__);
                    }
                }
            }
            return instance;
        }

        @Override
        public Class<? extends Resources> getEntityClass() {
            return Resources.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
