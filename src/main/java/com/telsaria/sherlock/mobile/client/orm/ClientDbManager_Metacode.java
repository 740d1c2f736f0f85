/*
 * Lets ClientAppScope produce ClientDbManager objects. Each getInstance(name, version) call builds
 * a new ClientDbManager from its arguments and keeps nothing. The DbManager producer, by contrast,
 * holds on to a single instance.
 */
package com.telsaria.sherlock.mobile.client.orm;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class ClientDbManager_Metacode
    implements Metacode<ClientDbManager>
{

    public Class<ClientDbManager> getMasterClass() {
        return ClientDbManager.class;
    }


    public static class MetaProducerImpl
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_ClientDbManager_MetaProducer
    {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        /**
         * Both arguments go to the constructor unchanged, and nothing is checked here.
         */
        public ClientDbManager getInstance(String name, int version) {
            return new ClientDbManager(name, version);
        }

        public Class<? extends ClientDbManager> getEntityClass() {
            return ClientDbManager.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
