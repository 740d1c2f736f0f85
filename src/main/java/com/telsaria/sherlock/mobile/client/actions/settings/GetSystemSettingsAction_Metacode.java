/*
 * Sets the dbManager field of a GetSystemSettingsAction from a ChinaAppScope's database manager
 * producer and names that action as the class it serves. No static members are injected.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetSystemSettingsAction_Metacode implements Metacode<GetSystemSettingsAction>, InjectMetacode<GetSystemSettingsAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, GetSystemSettingsAction entity) {
        // This guard keeps the cast safe from a ClassCastException. Other scopes skip the
        // assignment.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<GetSystemSettingsAction> getMasterClass() {
        return GetSystemSettingsAction.class;
    }
}
