/*
 * Lets ClientAppScope produce BookingDetails objects. MetaProducerImpl stores the scope it was
 * built with. Each getInstance call returns a new BookingDetails, so callers never share an
 * instance. getEntityClass names BookingDetails, and isImplemented always answers true.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class BookingDetails_Metacode implements Metacode<BookingDetails> {

    public Class<BookingDetails> getMasterClass() {
        return BookingDetails.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_entity_BookingDetails_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public BookingDetails getInstance() {
            return new BookingDetails();
        }

        public Class<? extends BookingDetails> getEntityClass() {
            return BookingDetails.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
