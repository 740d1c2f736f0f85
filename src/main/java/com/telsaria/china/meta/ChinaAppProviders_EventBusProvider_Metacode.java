/*
 * Exposes the app's EventBus through the application scope. Unlike the neighbouring Retrofit
 * producers, it calls the static ChinaAppProviders.EventBusProvider.get instead of instantiating a
 * provider. The result is cached after the first call. MetaHelper gets its bus field from this
 * producer.
 */
package com.telsaria.china.meta;

import com.telsaria.china.events.EventBus;

import org.brooth.jeta.Metacode;

public class ChinaAppProviders_EventBusProvider_Metacode implements Metacode<ChinaAppProviders.EventBusProvider> {

    public Class<ChinaAppProviders.EventBusProvider> getMasterClass() {
        return ChinaAppProviders.EventBusProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_events_EventBus_MetaProducer {

        /**
         * Holds the bus once fetched. It is volatile so the unsynchronized null check is enough on
         * later calls.
         */
        private volatile EventBus instance;
        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        public EventBus getInstance() {
            if (instance == null) {
                // Locking on the producer itself means the static provider method runs once per
                // producer instance.
                synchronized (this) {
                    if (instance == null) {
                        instance = ChinaAppProviders.EventBusProvider.get();
                    }
                }
            }

            return instance;
        }

        public Class<? extends EventBus> getEntityClass() {
            return EventBus.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
