/*
 * Injects ReloginAction's plain preferences and encrypted preferences provider, both from
 * ChinaAppScope producers; injectStatic has nothing to set.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ReloginAction_Metacode implements Metacode<ReloginAction>, InjectMetacode<ReloginAction> {

    public Class<ReloginAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.ReloginAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    public void inject(MetaScope<?> s, ReloginAction target) {
        // Runs only when the scope is assignable to ChinaAppScope; it casts the scope to
        // ChinaAppScope_Metacode.MetaScopeImpl and assigns both fields from its producers, leaving
        // them as they were otherwise.
        if (s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl sr = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            target.prefs = sr.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.encryptedPrefsProvider = sr.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
