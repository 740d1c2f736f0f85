/*
 * Registers StorageBean with the client app scope. The producer creates one StorageBean on the
 * first getInstance call and returns that same object afterwards, so each producer holds a single
 * shared instance. The scope passed to the constructor is kept in a public field.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class StorageBean_Metacode implements Metacode<StorageBean> {

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_MetaProducer {
        /**
         * Volatile so that a thread reading it outside the lock sees a fully built instance.
         */
        private volatile StorageBean instance;

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public StorageBean getInstance() {
            // Double-checked locking: the first check skips the lock once the instance exists, and
            // the second check inside the lock stops two racing threads from each creating one.
            if(instance == null) {
                synchronized(this) {
                    if(instance == null) {
                        instance = new StorageBean();
                    }
                }
            }
            return instance;
        }

        public Class<? extends StorageBean> getEntityClass() {
            return StorageBean.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public Class<StorageBean> getMasterClass() {
        return StorageBean.class;
    }
}
