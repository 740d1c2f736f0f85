/*
 * Injects three fields of a ClientRequestInterceptor from a Jeta scope: prefs,
 * encryptedPrefsProvider and context each come from the matching producer of a ChinaAppScope. If
 * the scope is not assignable to ChinaAppScope, none of them is set.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientRequestInterceptor_Metacode implements Metacode<ClientRequestInterceptor>, InjectMetacode<ClientRequestInterceptor> {
    public void inject(MetaScope scope, ClientRequestInterceptor master) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // All three assignments sit under the one isAssignable check, so either all three
            // fields are filled or none is.
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            master.encryptedPrefsProvider = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            master.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ClientRequestInterceptor> getMasterClass() {
        return ClientRequestInterceptor.class;
    }

    public void injectStatic(MetaScope scope) {
        // no static injects here
    }
}
