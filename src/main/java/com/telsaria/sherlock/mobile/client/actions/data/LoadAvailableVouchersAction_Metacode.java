/*
 * Injects a DbManager from a ChinaAppScope into LoadAvailableVouchersAction. injectStatic is
 * empty, and getMasterClass returns LoadAvailableVouchersAction.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailableVouchersAction_Metacode
        implements Metacode<LoadAvailableVouchersAction>, InjectMetacode<LoadAvailableVouchersAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadAvailableVouchersAction object) {
        // dbManager changes only on this branch, so other scopes keep its prior value. The cast
        // expects a ChinaAppScope_Metacode.MetaScopeImpl and fails on anything else.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<LoadAvailableVouchersAction> getMasterClass() { return LoadAvailableVouchersAction.class; }
}
