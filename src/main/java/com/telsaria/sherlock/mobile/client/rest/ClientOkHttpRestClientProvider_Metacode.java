/*
 * Tells Jeta how to inject a ClientOkHttpRestClientProvider: inject sets its prefs field to the
 * SharedPreferences from the scope's producer when the scope is assignable to ChinaAppScope, and
 * does nothing for other scopes; there is nothing static to inject.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientOkHttpRestClientProvider_Metacode implements Metacode<ClientOkHttpRestClientProvider>, InjectMetacode<ClientOkHttpRestClientProvider> {
    public void inject(MetaScope scope, ClientOkHttpRestClientProvider master) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on the isAssignable check just above.
            master.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ClientOkHttpRestClientProvider> getMasterClass() {
        return ClientOkHttpRestClientProvider.class;
    }

    public void injectStatic(MetaScope scope) {
        // no static injects here
    }
}
