/*
 * Injects the shared preferences into a LoginAnonymousAction, resolved through the ChinaAppScope
 * producer. There are no static fields, so injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginAnonymousAction_Metacode implements Metacode<LoginAnonymousAction>, InjectMetacode<LoginAnonymousAction> {

    public Class<LoginAnonymousAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.LoginAnonymousAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    public void inject(MetaScope<?> s, LoginAnonymousAction target) {
        // A scope not assignable to ChinaAppScope leaves prefs untouched; a matching one is cast
        // to ChinaAppScope_Metacode.MetaScopeImpl to reach its producer.
        if (s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl sr = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            target.prefs = sr.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
