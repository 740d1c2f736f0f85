/*
 * Produces the ChinaActivityDelegator for an ActivityScope. MetaProducerImpl keeps the scope it
 * was built with, creates one delegator from it on the first getInstance, and returns that same
 * object on every later call to the same producer.
 */
package com.telsaria.china.ui.activities;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;

public class ChinaActivityDelegator_Metacode implements Metacode<ChinaActivityDelegator> {
    @Override
    public Class<ChinaActivityDelegator> getMasterClass() {
        return ChinaActivityDelegator.class;
    }

    public static class MetaProducerImpl implements ActivityScope_Metacode.com_telsaria_china_ui_activities_ChinaActivityDelegator_MetaProducer {
        public ActivityScope __scope__;

        public MetaProducerImpl(ActivityScope metaScope) {
            this.__scope__ = metaScope;
        }

        private volatile ChinaActivityDelegator instance;

        @Override public ChinaActivityDelegator getInstance() {
            // Double-checked locking: the volatile field lets this unlocked check see only a fully
            // built delegator, and the second check under the lock keeps two threads that both saw
            // null from creating two delegators.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new ChinaActivityDelegator(__scope__);
                    }
                }
            }
            return instance;
        }

        @Override public Class<? extends ChinaActivityDelegator> getEntityClass() {
            return ChinaActivityDelegator.class;
        }

        @Override public boolean isImplemented() { return true; }
    }

}
