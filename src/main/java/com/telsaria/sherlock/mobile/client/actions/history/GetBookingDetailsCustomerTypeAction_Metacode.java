/*
 * Fills the dbManager field of a GetBookingDetailsCustomerTypeAction from a Jeta MetaScope.
 * getMasterClass identifies the target class and injectStatic leaves everything as is.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetBookingDetailsCustomerTypeAction_Metacode implements Metacode<GetBookingDetailsCustomerTypeAction>, InjectMetacode<GetBookingDetailsCustomerTypeAction> {

    @Override
    public void inject(MetaScope<?> __metaScope, GetBookingDetailsCustomerTypeAction target) {
        // Only a ChinaAppScope-compatible scope supplies the DbManager; with any other scope
        // inject returns without writing, so the field keeps its previous value.
        if (__metaScope.isAssignable(ChinaAppScope.class)) {
            target.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) __metaScope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<GetBookingDetailsCustomerTypeAction> getMasterClass() {
        return GetBookingDetailsCustomerTypeAction.class;
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope) {
        
    }

}
