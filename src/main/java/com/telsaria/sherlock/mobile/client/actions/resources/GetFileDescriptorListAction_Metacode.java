/*
 * Sets the DbManager of a GetFileDescriptorListAction from a Jeta MetaScope, taking it from the
 * ChinaAppScope producer. inject changes master only for scopes assignable to ChinaAppScope, and
 * injectStatic is empty.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetFileDescriptorListAction_Metacode implements Metacode<GetFileDescriptorListAction>, InjectMetacode<GetFileDescriptorListAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, GetFileDescriptorListAction master) {
        // fields injection into GetFileDescriptorListAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast lets inject call the producer accessor declared for ChinaAppScope. The
            // MetaScope<?> parameter itself is used only for the isAssignable check.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<GetFileDescriptorListAction> getMasterClass() {
        return GetFileDescriptorListAction.class;
    }
}
