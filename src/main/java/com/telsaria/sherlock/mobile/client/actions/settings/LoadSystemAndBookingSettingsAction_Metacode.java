/*
 * Creates LoadSystemAndBookingSettingsAction objects for a ClientAppScope. Unlike the other
 * helpers, it has no inject step, so its only roles are naming the master class and producing
 * instances through MetaProducerImpl.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class LoadSystemAndBookingSettingsAction_Metacode implements Metacode<LoadSystemAndBookingSettingsAction> {
    
    
    @Override
    public Class<LoadSystemAndBookingSettingsAction> getMasterClass() {
        return LoadSystemAndBookingSettingsAction.class;
    }
    
    /**
     * Keeps the scope passed to its constructor, but getInstance does not read it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_settings_LoadSystemAndBookingSettingsAction_MetaProducer {
        
        public ClientAppScope __scope__;
    
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }
    
        @Override
        public LoadSystemAndBookingSettingsAction getInstance() {
            return new LoadSystemAndBookingSettingsAction();
        }
        
        @Override
        public Class<? extends LoadSystemAndBookingSettingsAction> getEntityClass() {
            return LoadSystemAndBookingSettingsAction.class;
        }
        
        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
