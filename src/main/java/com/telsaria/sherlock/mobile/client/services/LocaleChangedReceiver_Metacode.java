/*
 * Injects LocaleChangedReceiver through Jeta: inject assigns actionExecutor from the ChinaAppScope
 * producer when the scope is assignable to that type and leaves it alone otherwise; there is no
 * static injection, and getMasterClass reports the served type.
 */
package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LocaleChangedReceiver_Metacode implements Metacode<LocaleChangedReceiver>, InjectMetacode<LocaleChangedReceiver> {
    public void inject(MetaScope scope, LocaleChangedReceiver master) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<LocaleChangedReceiver> getMasterClass() {
        return LocaleChangedReceiver.class;
    }

    public void injectStatic(MetaScope scope) {
        // no static injects here
    }
}
