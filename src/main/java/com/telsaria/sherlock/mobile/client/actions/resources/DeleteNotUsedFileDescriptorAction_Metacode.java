/*
 * Gives a DeleteNotUsedFileDescriptorAction its DbManager from a Jeta MetaScope. The value comes
 * from the ChinaAppScope producer, and only a scope assignable to ChinaAppScope triggers the
 * assignment; for any other scope, inject does nothing. getMasterClass reports the action class
 * this metacode serves.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeleteNotUsedFileDescriptorAction_Metacode implements Metacode<DeleteNotUsedFileDescriptorAction>, InjectMetacode<DeleteNotUsedFileDescriptorAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, DeleteNotUsedFileDescriptorAction master) {
        // fields injection into DeleteNotUsedFileDescriptorAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject DbManager
            master.dbManager = impl.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    /**
     * Returns the same class as the type parameter, which matches the master type that inject
     * accepts.
     */
    @Override
    public Class<DeleteNotUsedFileDescriptorAction> getMasterClass() {
        return DeleteNotUsedFileDescriptorAction.class;
    }
}
