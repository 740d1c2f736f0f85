/*
 * Registers NotificationSettingsDto with the client app scope. The producer has two creation
 * paths, matching the two constructors of the DTO: one with no arguments and one that takes the
 * enabled flag. Each call builds a new object and nothing is cached. The scope given to the
 * constructor is kept in a public field.
 */
package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class NotificationSettingsDto_Metacode implements Metacode<NotificationSettingsDto>{
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_dto_NotificationSettingsDto_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public NotificationSettingsDto getInstance() {
            return new NotificationSettingsDto();
        }

        /**
         * Passes the flag straight to the matching constructor, so the caller chooses the initial
         * enabled state.
         */
        public NotificationSettingsDto getInstance(final boolean enabled) {
            return new NotificationSettingsDto(enabled);
        }

        public Class<? extends NotificationSettingsDto> getEntityClass() {
            return NotificationSettingsDto.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    public NotificationSettingsDto_Metacode() {
    }

    @Override
    public Class<NotificationSettingsDto> getMasterClass() {
        return NotificationSettingsDto.class;
    }
}
