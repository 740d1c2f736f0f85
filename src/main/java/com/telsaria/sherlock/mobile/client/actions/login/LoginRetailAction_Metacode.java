/*
 * Injects the encrypted preferences provider and plain preferences that LoginRetailAction's
 * execute reads when storing a token and credentials. Both come from ChinaAppScope producers and
 * are set only when the scope passes the ChinaAppScope check.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginRetailAction_Metacode implements Metacode<LoginRetailAction>, InjectMetacode<LoginRetailAction> {

    public Class<LoginRetailAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.LoginRetailAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    /**
     * Injection must run before execute, which dereferences both fields once a login returns OK
     * with a token.
     */
    public void inject(MetaScope<?> s, LoginRetailAction target) {
        if (s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl sr = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            target.encryptedPrefsProvider = sr.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            target.prefs = sr.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
