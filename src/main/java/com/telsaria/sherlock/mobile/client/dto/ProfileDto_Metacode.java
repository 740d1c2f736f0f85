/*
 * Registers ProfileDto with the client app scope. The producer returns a new, empty ProfileDto on
 * every getInstance call, and callers fill its public fields. getEntityClass and getMasterClass
 * both report ProfileDto.
 */
package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class ProfileDto_Metacode implements Metacode<ProfileDto>{
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_dto_ProfileDto_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public ProfileDto getInstance() {
            // A fresh instance each time; all fields start null.
            return new ProfileDto();
        }

        public Class<? extends ProfileDto> getEntityClass() {
            return ProfileDto.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    public ProfileDto_Metacode() {
    }

    @Override
    public Class<ProfileDto> getMasterClass() {
        return ProfileDto.class;
    }
}
