/*
 * Injects LogoutAction's dependencies from two scopes. The action executor, plain preferences and
 * encrypted preferences provider come from ChinaAppScope producers, and the storage bean from a
 * ClientAppScope producer. The two checks are independent, so a scope that satisfies only one of
 * them fills only that group of fields.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LogoutAction_Metacode implements Metacode<LogoutAction>, InjectMetacode<LogoutAction> {

    public Class<LogoutAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.login.LogoutAction.class;
    }

    public void injectStatic(MetaScope<?> s) {
        // no static fields
    }

    public void inject(MetaScope<?> s, LogoutAction target) {
        if (s.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl sr = (ChinaAppScope_Metacode.MetaScopeImpl) s;
            target.executor = sr.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            target.prefs = sr.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            target.encryptedPrefsProvider = sr.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
        // This branch declares its own sr because it casts to the ClientAppScope implementation
        // rather than the ChinaAppScope one.
        if (s.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl sr = (ClientAppScope_Metacode.MetaScopeImpl) s;
            target.storageBean = sr.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
        }
    }
}
