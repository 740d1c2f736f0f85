/*
 * Jeta metacode for SystemSettings. It names SystemSettings as its master class, and its producer
 * lets the client app scope create SystemSettings objects through the interface generated for that
 * scope.
 */
package com.telsaria.sherlock.mobile.client.orm.entity.settings;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class SystemSettings_Metacode implements Metacode<SystemSettings> {

    @Override
    public Class<SystemSettings> getMasterClass() {
        return SystemSettings.class;
    }


    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_entity_settings_SystemSettings_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public SystemSettings getInstance() {
            return new SystemSettings();
        }

        @Override
        public Class<? extends SystemSettings> getEntityClass() {
            return SystemSettings.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
