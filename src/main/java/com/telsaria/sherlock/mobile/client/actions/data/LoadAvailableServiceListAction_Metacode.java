/*
 * Sets dbManager on a LoadAvailableServiceListAction from a ChinaAppScope during Jeta injection.
 * It does no static injection, and getMasterClass names the action class.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailableServiceListAction_Metacode
        implements Metacode<LoadAvailableServiceListAction>, InjectMetacode<LoadAvailableServiceListAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadAvailableServiceListAction object) {
        // A scope outside ChinaAppScope leaves dbManager untouched. An assignable scope of another
        // implementation than ChinaAppScope_Metacode.MetaScopeImpl makes the cast throw.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<LoadAvailableServiceListAction> getMasterClass() { return LoadAvailableServiceListAction.class; }
}
