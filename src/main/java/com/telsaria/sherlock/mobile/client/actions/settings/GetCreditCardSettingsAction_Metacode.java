/*
 * Sets the dbManager field of a GetCreditCardSettingsAction when the scope is a ChinaAppScope and
 * reports that action as its master class. injectStatic has no effect.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetCreditCardSettingsAction_Metacode implements Metacode<GetCreditCardSettingsAction>, InjectMetacode<GetCreditCardSettingsAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, GetCreditCardSettingsAction entity) {
        // The cast is reached only for a ChinaAppScope, so any other scope leaves dbManager
        // unchanged.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<GetCreditCardSettingsAction> getMasterClass() {
        return GetCreditCardSettingsAction.class;
    }
}
