/*
 * Assigns the context field of a LoadDriverPhotoAction from a Jeta MetaScope, using the
 * ChinaAppScope Context producer. If the scope is not assignable to ChinaAppScope, inject leaves
 * context unchanged. injectStatic does no work.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadDriverPhotoAction_Metacode implements Metacode<LoadDriverPhotoAction>, InjectMetacode<LoadDriverPhotoAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, LoadDriverPhotoAction master) {
        // fields injection into LoadDriverPhotoAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // Only scopes that pass the isAssignable check reach this cast. Other scopes leave
            // master without a context from this call.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject Context
            master.context = impl.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<LoadDriverPhotoAction> getMasterClass() {
        return LoadDriverPhotoAction.class;
    }
}
