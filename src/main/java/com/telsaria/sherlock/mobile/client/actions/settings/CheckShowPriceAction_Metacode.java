/*
 * Sets the dbManager field of a CheckShowPriceAction from the database manager producer of a
 * ChinaAppScope. getMasterClass names that action so this helper is matched to it, and
 * injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CheckShowPriceAction_Metacode implements Metacode<CheckShowPriceAction>, InjectMetacode<CheckShowPriceAction> {
    
    @Override
    public void inject(MetaScope<?> __scope__, CheckShowPriceAction entity) {
        // The cast below holds only after this check, so under any other scope dbManager keeps
        // whatever value it already had.
        if(__scope__.isAssignable(ChinaAppScope.class))
            entity.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
    }
    
    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
    
    @Override
    public Class<CheckShowPriceAction> getMasterClass() {
        return CheckShowPriceAction.class;
    }
}
