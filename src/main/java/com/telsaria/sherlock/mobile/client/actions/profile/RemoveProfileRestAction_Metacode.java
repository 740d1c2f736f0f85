/*
 * Wires three dependencies into a RemoveProfileRestAction from a Jeta MetaScope: the action
 * executor, the plain SharedPreferences and the encrypted-preferences provider. All three come
 * from ChinaAppScope producers and are set together, only when the scope is assignable to
 * ChinaAppScope. injectStatic is empty, and getMasterClass returns the action class.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RemoveProfileRestAction_Metacode implements Metacode<RemoveProfileRestAction>, InjectMetacode<RemoveProfileRestAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, RemoveProfileRestAction master) {
        // fields injection into RemoveProfileRestAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The three assignments run in order. If one producer's getInstance throws, the fields
            // written before it keep their new values and the fields after it stay unset.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject ActionExecutor
            master.executor = impl.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            // self-inject SharedPreferences
            master.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            // self-inject EncryptedSharedPreferencesProvider
            master.encryptedPrefsProvider = impl.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<RemoveProfileRestAction> getMasterClass() {
        return RemoveProfileRestAction.class;
    }
}
