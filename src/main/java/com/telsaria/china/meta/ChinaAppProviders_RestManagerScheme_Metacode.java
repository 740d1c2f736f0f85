/*
 * Produces the application scope's RestManager. A fresh ChinaAppProviders.RestManagerScheme is
 * asked for one on first use, and every later call returns that cached RestManager. getEntityClass
 * reports RestManager itself as the produced type.
 */
package com.telsaria.china.meta;

import com.telsaria.china.rest.RestManager;

import org.brooth.jeta.Metacode;

public class ChinaAppProviders_RestManagerScheme_Metacode implements Metacode<ChinaAppProviders.RestManagerScheme> {

    public Class<ChinaAppProviders.RestManagerScheme> getMasterClass() {
        return ChinaAppProviders.RestManagerScheme.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_rest_RestManager_MetaProducer {

        /**
         * Cached RestManager. It is volatile so readers outside the synchronized block see it
         * fully constructed.
         */
        private volatile RestManager instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public RestManager getInstance() {
            // The check is repeated inside the lock so that only one RestManagerScheme call
            // happens, even when first requests overlap.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaAppProviders.RestManagerScheme().get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends RestManager> getEntityClass() {
            return RestManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
