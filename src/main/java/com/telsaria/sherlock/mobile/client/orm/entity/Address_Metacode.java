/*
 * Lets ClientAppScope produce Address objects. MetaProducerImpl keeps the scope it was built with.
 * Each getInstance call returns a new, empty Address, so no two callers receive the same object.
 * isImplemented always answers true.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class Address_Metacode implements Metacode<Address> {

    public Class<Address> getMasterClass() {
        return Address.class;
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_entity_Address_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        public Address getInstance() {
            return new Address();
        }

        public Class<? extends Address> getEntityClass() {
            return Address.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
