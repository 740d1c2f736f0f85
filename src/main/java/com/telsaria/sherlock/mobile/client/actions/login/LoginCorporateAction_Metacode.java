/*
 * Injects LoginCorporateAction's plain preferences and encrypted preferences provider from
 * ChinaAppScope producers. Both fields are set in a single branch, so a scope supplies either both
 * or neither.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginCorporateAction_Metacode implements Metacode<LoginCorporateAction>, InjectMetacode<LoginCorporateAction> {

    public Class<LoginCorporateAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    public void inject(MetaScope<?> s, LoginCorporateAction target) {
        // Each field gets whatever instance the matching producer returns at injection time; the
        // assignment is made once and not repeated on later use.
        if (s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl sr = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            target.prefs = sr.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.encryptedPrefsProvider = sr.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
