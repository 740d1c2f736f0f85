/*
 * Dependency wiring for SharedPreferencesInitializer in the application scope. Unlike the cached
 * producers, MetaProducerImpl builds a new initializer on every getInstance call. inject fills the
 * initializer's application and prefs from the scope's producers.
 */
package com.telsaria.china.prefs;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SharedPreferencesInitializer_Metacode implements Metacode<SharedPreferencesInitializer>, InjectMetacode<SharedPreferencesInitializer> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_prefs_SharedPreferencesInitializer_MetaProducer {

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public SharedPreferencesInitializer getInstance() {
            // There is no caching or locking here, so two calls return two distinct objects.
            return new SharedPreferencesInitializer();
        }

        @Override
        public Class<? extends SharedPreferencesInitializer> getEntityClass() {
            return SharedPreferencesInitializer.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    @Override
    public void inject(MetaScope<?> scope, SharedPreferencesInitializer instance) {
        // Only a ChinaAppScope is handled; any other scope leaves the fields untouched.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.application = chinaScope.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
            // Both values come from the scope's producers rather than being built here.
            instance.prefs = chinaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<SharedPreferencesInitializer> getMasterClass() {
        return SharedPreferencesInitializer.class;
    }
}
