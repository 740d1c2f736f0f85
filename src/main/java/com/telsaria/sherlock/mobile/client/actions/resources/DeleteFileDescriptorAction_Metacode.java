/*
 * Sets the DbManager of a DeleteFileDescriptorAction from a Jeta MetaScope, reading it from the
 * ChinaAppScope producer. inject acts only when the scope is assignable to ChinaAppScope.
 * injectStatic is empty, so no static fields are filled here.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeleteFileDescriptorAction_Metacode implements Metacode<DeleteFileDescriptorAction>, InjectMetacode<DeleteFileDescriptorAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, DeleteFileDescriptorAction master) {
        // fields injection into DeleteFileDescriptorAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // Each inject call fetches the DbManager anew from the producer, so repeating the
            // injection overwrites the field with the producer's current result.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<DeleteFileDescriptorAction> getMasterClass() {
        return DeleteFileDescriptorAction.class;
    }
}
