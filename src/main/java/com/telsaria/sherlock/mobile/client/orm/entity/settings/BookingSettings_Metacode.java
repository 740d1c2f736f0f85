/*
 * Jeta metacode for BookingSettings. It names BookingSettings as its master class, and its
 * producer lets the client app scope create BookingSettings objects through the interface
 * generated for that scope.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class BookingSettings_Metacode implements Metacode<BookingSettings> {

    @Override
    public Class<BookingSettings> getMasterClass() {
        return BookingSettings.class;
    }


    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_entity_settings_BookingSettings_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public BookingSettings getInstance() {
            return new BookingSettings();
        }

        @Override
        public Class<? extends BookingSettings> getEntityClass() {
            return BookingSettings.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
