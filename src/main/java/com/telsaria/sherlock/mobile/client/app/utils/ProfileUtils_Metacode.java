/*
 * Supplies ProfileUtils with its dependencies. injectStatic fills both static fields from the
 * producers of the app scope. The instance inject does nothing, because ProfileUtils has only
 * static injected fields. getMasterClass ties this class to ProfileUtils.
 */
package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfileUtils_Metacode implements Metacode<ProfileUtils>, InjectMetacode<ProfileUtils>{
    public ProfileUtils_Metacode() {
    }

    @Override
    public Class<ProfileUtils> getMasterClass() {
        return ProfileUtils.class;
    }

    @Override
    public void inject(MetaScope<?> metaScope, ProfileUtils instance) {
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
        // For a scope that cannot be assigned to ChinaAppScope, both fields keep their current
        // values.
        if(metaScope.isAssignable(ChinaAppScope.class)) {
            // The cast relies on the isAssignable check above; the provider is set before the
            // executor.
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaAppScope = (ChinaAppScope_Metacode.MetaScopeImpl)metaScope;
            ProfileUtils.encryptedPrefsProvider = chinaAppScope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            ProfileUtils.actionExecutor = chinaAppScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
