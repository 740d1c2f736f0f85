/*
 * Injects a DbManager into GetAvailableServiceListAction objects when the scope given to Jeta is a
 * ChinaAppScope. It has no static work, and getMasterClass ties it to that action type.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailableServiceListAction_Metacode
        implements Metacode<GetAvailableServiceListAction>, InjectMetacode<GetAvailableServiceListAction> {
    @Override
    public void inject(MetaScope<?> scope, GetAvailableServiceListAction object) {
        // dbManager is assigned only inside this branch, so other scopes leave it untouched. The
        // cast assumes every scope assignable to ChinaAppScope is a
        // ChinaAppScope_Metacode.MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.dbManager = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<GetAvailableServiceListAction> getMasterClass() { return GetAvailableServiceListAction.class; }
}
