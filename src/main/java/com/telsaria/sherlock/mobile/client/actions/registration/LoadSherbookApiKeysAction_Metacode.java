/*
 * Supplies a LoadSherbookApiKeysAction with a ConnectivityManager and the encrypted-preferences
 * provider from a Jeta MetaScope. Both values come from ChinaAppScope producers and are set only
 * when the scope is assignable to ChinaAppScope; other scopes leave the fields untouched.
 * getMasterClass ties this metacode to the action class.
 */
package com.telsaria.sherlock.mobile.client.actions.registration;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadSherbookApiKeysAction_Metacode implements Metacode<LoadSherbookApiKeysAction>, InjectMetacode<LoadSherbookApiKeysAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, LoadSherbookApiKeysAction master) {
        // fields injection into LoadSherbookApiKeysAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The connectivity manager is assigned before the encrypted-preferences provider, so
            // if the first producer fails, both fields stay unset.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject ConnectivityManager
            master.connectivityManager = impl.android_net_ConnectivityManager_ChinaAppScope_MetaProducer().getInstance();
            // self-inject EncryptedSharedPreferencesProvider
            master.encryptedPrefsProvider = impl.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<LoadSherbookApiKeysAction> getMasterClass() {
        return LoadSherbookApiKeysAction.class;
    }
}
