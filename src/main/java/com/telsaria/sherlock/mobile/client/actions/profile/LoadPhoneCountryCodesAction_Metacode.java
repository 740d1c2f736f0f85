/*
 * Sets the context field of a LoadPhoneCountryCodesAction from a Jeta MetaScope, taking the
 * Context from the ChinaAppScope producer. A scope that is not assignable to ChinaAppScope leaves
 * the field as it was, and injectStatic is empty, so no static state is injected.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadPhoneCountryCodesAction_Metacode implements Metacode<LoadPhoneCountryCodesAction>, InjectMetacode<LoadPhoneCountryCodesAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, LoadPhoneCountryCodesAction master) {
        // fields injection into LoadPhoneCountryCodesAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // This cast is reached only after the isAssignable check passes, so scopes of other
            // kinds skip it entirely.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject Context
            master.context = impl.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<LoadPhoneCountryCodesAction> getMasterClass() {
        return LoadPhoneCountryCodesAction.class;
    }
}
