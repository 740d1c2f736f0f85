/*
 * Sets the dbManager field of a CheckShowPriceWithoutDestinationUnknownAction from a ChinaAppScope
 * and names that action as the class it serves. The static injection hook is empty.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CheckShowPriceWithoutDestinationUnknownAction_Metacode implements Metacode<CheckShowPriceWithoutDestinationUnknownAction>, InjectMetacode<CheckShowPriceWithoutDestinationUnknownAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, CheckShowPriceWithoutDestinationUnknownAction entity) {
        // dbManager is assigned only when the scope can be treated as a ChinaAppScope; under any
        // other scope the field is left as it was and the cast is never reached.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<CheckShowPriceWithoutDestinationUnknownAction> getMasterClass() {
        return CheckShowPriceWithoutDestinationUnknownAction.class;
    }
}
