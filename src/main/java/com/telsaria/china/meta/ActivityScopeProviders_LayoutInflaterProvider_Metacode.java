/*
 * Names ActivityScopeProviders.LayoutInflaterProvider as its master class. It provides an
 * ActivityScope producer that creates one LayoutInflater lazily from the scope and then reuses it.
 */
package com.telsaria.china.meta;

import android.view.LayoutInflater;

import org.brooth.jeta.Metacode;

public class ActivityScopeProviders_LayoutInflaterProvider_Metacode implements Metacode<ActivityScopeProviders.LayoutInflaterProvider>{
    @Override
    public Class<ActivityScopeProviders.LayoutInflaterProvider> getMasterClass() {
        return ActivityScopeProviders.LayoutInflaterProvider.class;
    }

    public static class MetaProducerImpl implements ActivityScope_Metacode.android_view_LayoutInflater_MetaProducer {
        public ActivityScope __scope__;
        private volatile LayoutInflater instance;

        public MetaProducerImpl(ActivityScope scope) {
            __scope__ = scope;
        }

        @Override
        public LayoutInflater getInstance() {
            // Double-checked locking on this producer with a volatile field. Only the first call
            // runs LayoutInflaterProvider.get with the stored scope, and later calls return the
            // same inflater.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) instance = ActivityScopeProviders.LayoutInflaterProvider.get(__scope__);
                }
            }

            return instance;
        }

        @Override
        public Class<? extends LayoutInflater> getEntityClass() {
            return LayoutInflater.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
