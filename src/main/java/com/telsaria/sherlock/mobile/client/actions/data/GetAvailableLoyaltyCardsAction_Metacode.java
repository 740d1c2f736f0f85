/*
 * Sets dbManager on a GetAvailableLoyaltyCardsAction when Jeta injects it from a ChinaAppScope.
 * Static injection is empty, and getMasterClass names the action class this metacode serves.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailableLoyaltyCardsAction_Metacode
        implements Metacode<GetAvailableLoyaltyCardsAction>, InjectMetacode<GetAvailableLoyaltyCardsAction> {
    @Override
    public void inject(MetaScope<?> scope, GetAvailableLoyaltyCardsAction object) {
        // If the scope is not assignable to ChinaAppScope, dbManager keeps its prior value. If it
        // is assignable, it must actually be a ChinaAppScope_Metacode.MetaScopeImpl for the cast
        // to succeed.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<GetAvailableLoyaltyCardsAction> getMasterClass() { return GetAvailableLoyaltyCardsAction.class; }
}
