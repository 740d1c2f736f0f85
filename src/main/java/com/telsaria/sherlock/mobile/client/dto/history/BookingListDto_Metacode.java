/*
 * Describes BookingListDto to Jeta: getMasterClass names the class it covers, and MetaProducerImpl
 * is the producer that ClientAppScope uses to create instances.
 */
package com.telsaria.sherlock.mobile.client.dto.history;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class BookingListDto_Metacode implements Metacode<BookingListDto> {

    public Class<BookingListDto> getMasterClass() {
        return BookingListDto.class;
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_dto_history_BookingListDto_MetaProducer {

        /**
         * Set once from the constructor argument; getInstance never reads it.
         */
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public BookingListDto getInstance() {
            return new BookingListDto();
        }

        @Override
        public Class<? extends BookingListDto> getEntityClass() {
            return BookingListDto.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
