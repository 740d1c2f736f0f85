/*
 * Sets up a GetBookingSettingsAction in two independent steps. A ChinaAppScope supplies its
 * dbManager, and a ClientAppScope supplies a factory that the action can call later to create
 * LoadBookingSettingsAction instances. A scope that fits both types fills both fields, and a scope
 * that fits neither leaves both unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetBookingSettingsAction_Metacode implements Metacode<GetBookingSettingsAction>, InjectMetacode<GetBookingSettingsAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, GetBookingSettingsAction entity) {
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        // This check does not depend on the ChinaAppScope check above. Both blocks run whenever
        // the scope is assignable to both types.
        if(__scope__.isAssignable(ClientAppScope.class)) {
            // The cast scope is final so the anonymous factory below can capture it. Later factory
            // calls therefore keep using this same scope.
            final ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)__scope__;
            entity.factory =  new GetBookingSettingsAction.MetaFactory() {


        // Each call passes customerTypes unchanged to the scope's LoadBookingSettingsAction
        // producer. That producer decides whether the result is a new object.
        public com.telsaria.sherlock.mobile.client.actions.settings.LoadBookingSettingsAction getLoadBookingSettingsAction(java.util.List< com.telsaria.sherlock.mobile.client.dto.enums.CustomerType > customerTypes) {
            return scope.com_telsaria_sherlock_mobile_client_actions_settings_LoadBookingSettingsAction_ClientAppScope_MetaProducer().getInstance(customerTypes);
        }

            };
        }
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<GetBookingSettingsAction> getMasterClass() {
        return GetBookingSettingsAction.class;
    }
}
