/*
 * Gives a GetAvailablePaymentTypeAction its dbManager through Jeta's inject call, taking it from
 * the DbManager producer of a ChinaAppScope. injectStatic does nothing, and getMasterClass returns
 * GetAvailablePaymentTypeAction.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailablePaymentTypeAction_Metacode
        implements Metacode<GetAvailablePaymentTypeAction>, InjectMetacode<GetAvailablePaymentTypeAction> {
    @Override
    public void inject(MetaScope<?> scope, GetAvailablePaymentTypeAction object) {
        // This is the only guard on the assignment, so with a foreign scope dbManager stays unset.
        // The cast throws if an assignable scope is some other implementation.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<GetAvailablePaymentTypeAction> getMasterClass() { return GetAvailablePaymentTypeAction.class; }
}
