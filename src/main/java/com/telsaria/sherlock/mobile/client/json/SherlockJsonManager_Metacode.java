/*
 * Gives Jeta the metadata for SherlockJsonManager: its master class, and a ClientAppScope producer
 * whose getInstance builds a new SherlockJsonManager with the no-argument constructor on every
 * call.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class SherlockJsonManager_Metacode implements Metacode<SherlockJsonManager> {

    public Class<SherlockJsonManager> getMasterClass() {
        return SherlockJsonManager.class;
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_json_SherlockJsonManager_MetaProducer {

        /**
         * Kept from the constructor but never read by getInstance, so the scope plays no part in
         * building the manager.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public SherlockJsonManager getInstance() {
            return new SherlockJsonManager();
        }

        @Override
        public Class<? extends SherlockJsonManager> getEntityClass() {
            return SherlockJsonManager.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
