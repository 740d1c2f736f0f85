package com.telsaria.sherlock.mobile.client.gcm.enums;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class ClientGcmMessageType_Metacode implements Metacode<ClientGcmMessageType> {

    @Override
    public Class<ClientGcmMessageType> getMasterClass() {
        return ClientGcmMessageType.class;
    }

    /**
     * Producer behind the scope's GcmMessageType entry. FcmMessageService takes the entity class
     * from it and resolves the push types among its constants.
     */
    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        /**
         * An enum has only its constants, so there is no instance to create.
         */
        @Override
        public ClientGcmMessageType getInstance() {
            throw new UnsupportedOperationException("ClientGcmMessageType is an enum; use its constants");
        }

        @Override
        public Class<? extends ClientGcmMessageType> getEntityClass() {
            return ClientGcmMessageType.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
