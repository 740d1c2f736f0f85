/*
 * Registers InitialSettingsDto with the client app scope through a producer. Unlike a cached
 * producer, getInstance builds a new object on every call, so callers never share a settings
 * instance. getMasterClass and getEntityClass both report InitialSettingsDto.
 */
package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class InitialSettingsDto_Metacode implements Metacode<InitialSettingsDto>{
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_dto_InitialSettingsDto_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public InitialSettingsDto getInstance() {
            // A new object each call; nothing is cached.
            return new InitialSettingsDto();
        }

        public Class<? extends InitialSettingsDto> getEntityClass() {
            return InitialSettingsDto.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    public InitialSettingsDto_Metacode() {
    }

    @Override
    public Class<InitialSettingsDto> getMasterClass() {
        return InitialSettingsDto.class;
    }
}
