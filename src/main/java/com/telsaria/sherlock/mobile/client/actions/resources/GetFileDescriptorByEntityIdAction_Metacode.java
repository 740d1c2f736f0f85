/*
 * Fills the dbManager field of a GetFileDescriptorByEntityIdAction from a Jeta MetaScope, using
 * the ChinaAppScope producer. For a scope not assignable to ChinaAppScope nothing is written, so
 * dbManager stays as it was. injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetFileDescriptorByEntityIdAction_Metacode implements Metacode<GetFileDescriptorByEntityIdAction>, InjectMetacode<GetFileDescriptorByEntityIdAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, GetFileDescriptorByEntityIdAction master) {
        // fields injection into GetFileDescriptorByEntityIdAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast assumes ChinaAppScope_Metacode.MetaScopeImpl is the only implementation
            // that passes the check. Any other would throw ClassCastException before dbManager is
            // set.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<GetFileDescriptorByEntityIdAction> getMasterClass() {
        return GetFileDescriptorByEntityIdAction.class;
    }
}
