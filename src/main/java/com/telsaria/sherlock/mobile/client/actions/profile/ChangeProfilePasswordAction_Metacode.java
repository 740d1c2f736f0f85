/*
 * Fills the dependency fields of a ChangeProfilePasswordAction from a Jeta MetaScope. inject sets
 * the encrypted-preferences provider and the SharedPreferences only when the scope is assignable
 * to ChinaAppScope, and otherwise leaves both fields untouched. injectStatic does nothing, and
 * getMasterClass names the class whose instances inject expects.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChangeProfilePasswordAction_Metacode implements Metacode<ChangeProfilePasswordAction>, InjectMetacode<ChangeProfilePasswordAction> {

    @SuppressWarnings("unchecked")
    @Override
    public void inject(MetaScope<?> scope, ChangeProfilePasswordAction master) {
        // fields injection into ChangeProfilePasswordAction at ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast assumes every scope that passes the check is a
            // ChinaAppScope_Metacode.MetaScopeImpl. Any other implementation would throw
            // ClassCastException here, before either field is set.
            ChinaAppScope_Metacode.MetaScopeImpl impl = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // self-inject EncryptedSharedPreferencesProvider
            master.encryptedPrefsProvider = impl.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            // self-inject SharedPreferences
            master.prefs = impl.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<ChangeProfilePasswordAction> getMasterClass() {
        return ChangeProfilePasswordAction.class;
    }
}
