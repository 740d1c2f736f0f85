/*
 * Serves LoadBookingSettingsAction in two roles. inject sets dbManager from a ChinaAppScope.
 * MetaProducerImpl is the ClientAppScope producer that builds the action from a list of customer
 * types. Creating an instance and filling its dbManager are separate steps, so getInstance returns
 * an action whose dbManager is not yet set until inject runs for it.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadBookingSettingsAction_Metacode implements Metacode<LoadBookingSettingsAction>, InjectMetacode<LoadBookingSettingsAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, LoadBookingSettingsAction entity) {
        // dbManager is set only under a ChinaAppScope and is otherwise left as it was.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<LoadBookingSettingsAction> getMasterClass() {
        return LoadBookingSettingsAction.class;
    }
    
    /**
     * Holds the ClientAppScope it was constructed with and creates LoadBookingSettingsAction
     * objects for that scope.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_MetaProducer {
        
        public ClientAppScope __scope__;
    
        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }
    
        @Override
        public LoadBookingSettingsAction getInstance(java.util.List< com.telsaria.sherlock.mobile.client.dto.enums.CustomerType > customerTypes) {
            return new LoadBookingSettingsAction(customerTypes);
        }
        
        @Override
        public Class<? extends LoadBookingSettingsAction> getEntityClass() {
            return LoadBookingSettingsAction.class;
        }
        
        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
