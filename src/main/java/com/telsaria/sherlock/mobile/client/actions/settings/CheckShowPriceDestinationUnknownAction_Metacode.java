/*
 * Sets the dbManager field of a CheckShowPriceDestinationUnknownAction when the given scope is a
 * ChinaAppScope, and names that action as its master class. There is nothing static to inject.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CheckShowPriceDestinationUnknownAction_Metacode implements Metacode<CheckShowPriceDestinationUnknownAction>, InjectMetacode<CheckShowPriceDestinationUnknownAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, CheckShowPriceDestinationUnknownAction entity) {
        // Without this check the cast to the ChinaAppScope implementation could throw a
        // ClassCastException, so other scopes leave the field untouched.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<CheckShowPriceDestinationUnknownAction> getMasterClass() {
        // The injection code relies on this class to find the matching helper for an action
        // instance.
        return CheckShowPriceDestinationUnknownAction.class;
    }
}
