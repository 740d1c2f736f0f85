/*
 * Dependency wiring for EncryptedSharedPreferencesProvider in the application scope.
 * MetaProducerImpl hands out one lazily created provider per producer object. inject fills the
 * provider's application and prefs fields, which the provider reads in its constructor.
 */
package com.telsaria.china.prefs;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class EncryptedSharedPreferencesProvider_Metacode implements Metacode<EncryptedSharedPreferencesProvider>, InjectMetacode<EncryptedSharedPreferencesProvider> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_MetaProducer {
        /**
         * Volatile, so a thread that sees it non-null outside the lock also sees the fully
         * constructed provider.
         */
        private volatile EncryptedSharedPreferencesProvider instance;

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public EncryptedSharedPreferencesProvider getInstance() {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // second check stops two racing threads from each constructing one.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) instance = new EncryptedSharedPreferencesProvider();
                }
            }
            return instance;
        }

        @Override
        public Class<? extends EncryptedSharedPreferencesProvider> getEntityClass() {
            return EncryptedSharedPreferencesProvider.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    @Override
    public void inject(MetaScope<?> scope, EncryptedSharedPreferencesProvider instance) {
        // For a scope that is not a ChinaAppScope nothing is assigned, and both fields stay null.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.application = chinaScope.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            instance.prefs = chinaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<EncryptedSharedPreferencesProvider> getMasterClass() {
        return EncryptedSharedPreferencesProvider.class;
    }
}
