/*
 * Assigns LoadAvailableLoyaltyCardsAction.dbManager from the DbManager producer of a ChinaAppScope
 * when Jeta injects the action. injectStatic is empty, and getMasterClass returns
 * LoadAvailableLoyaltyCardsAction.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailableLoyaltyCardsAction_Metacode
        implements Metacode<LoadAvailableLoyaltyCardsAction>, InjectMetacode<LoadAvailableLoyaltyCardsAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadAvailableLoyaltyCardsAction object) {
        // Without a ChinaAppScope-assignable scope, dbManager is not touched. With one, the cast
        // requires a ChinaAppScope_Metacode.MetaScopeImpl and throws otherwise.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<LoadAvailableLoyaltyCardsAction> getMasterClass() { return LoadAvailableLoyaltyCardsAction.class; }
}
