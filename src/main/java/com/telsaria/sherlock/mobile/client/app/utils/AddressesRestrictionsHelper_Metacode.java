/*
 * Gives AddressesRestrictionsHelper its static ActionExecutor from a ChinaAppScope; it has no
 * per-instance injection, so inject is a no-op.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AddressesRestrictionsHelper_Metacode implements Metacode<AddressesRestrictionsHelper>, InjectMetacode<AddressesRestrictionsHelper> {
    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Injecting for com.telsaria.china.meta.ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __scope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // The executor lives in a static field, so all helpers share it and it stays unset
            // until injectStatic runs with an assignable scope; other scopes leave it as it was.
            AddressesRestrictionsHelper.actionExecutor = (com.telsaria.china.actions.ActionExecutor) __scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<AddressesRestrictionsHelper> getMasterClass() {
        return AddressesRestrictionsHelper.class;
    }

    @Override
    public void inject(MetaScope<?> scope, AddressesRestrictionsHelper master) {
        // Nothing to inject
    }
}
