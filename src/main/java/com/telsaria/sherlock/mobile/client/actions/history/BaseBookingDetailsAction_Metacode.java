/*
 * Sets the dependencies of a BaseBookingDetailsAction from a Jeta MetaScope. inject is the only
 * method that writes to the target, getMasterClass reports the class it serves, and injectStatic
 * has nothing to fill.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseBookingDetailsAction_Metacode implements Metacode<BaseBookingDetailsAction>, InjectMetacode<BaseBookingDetailsAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, BaseBookingDetailsAction target) {
        // Any scope not assignable to ChinaAppScope leaves dbManager unchanged.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<BaseBookingDetailsAction> getMasterClass() {
        return BaseBookingDetailsAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
