/*
 * Names CurrentPositionProvider as its master class and provides a producer that hands out one
 * shared CurrentPositionProvider per producer instance.
 */
package com.telsaria.china.gps;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class CurrentPositionProvider_Metacode implements Metacode<CurrentPositionProvider>{
    @Override
    public Class<CurrentPositionProvider> getMasterClass() {
        return CurrentPositionProvider.class;
    }

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_gps_CurrentPositionProvider_MetaProducer {
        public ChinaAppScope __scope__;
        private volatile CurrentPositionProvider instance;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public CurrentPositionProvider getInstance() {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built instance. The second check inside the lock stops two threads that both saw
            // null from creating two providers.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) instance = new CurrentPositionProvider();
                }
            }

            return instance;
        }

        @Override
        public Class<? extends CurrentPositionProvider> getEntityClass() {
            return CurrentPositionProvider.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
