/*
 * Connects AnalyticsManager to the Jeta scopes in two ways. injectStatic sets its static
 * SharedPreferences field when the scope is a ChinaAppScope, and the producer hands ClientAppScope
 * one lazily created AnalyticsManager per producer object. Instance injection does nothing, so the
 * prefs arrive only through the static path.
 */
package com.telsaria.sherlock.mobile.client.app.analytics;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AnalyticsManager_Metacode implements Metacode<AnalyticsManager>, InjectMetacode<AnalyticsManager> {
    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Injecting for com.telsaria.china.meta.ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __scope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // Being static, this value is shared by every AnalyticsManager and replaced on each
            // later injectStatic call with a ChinaAppScope.
            AnalyticsManager.prefs = (android.content.SharedPreferences) __scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public Class<AnalyticsManager> getMasterClass() {
        return AnalyticsManager.class;
    }

    @Override
    public void inject(MetaScope<?> scope, AnalyticsManager master) {
        // Nothing to inject
    }

    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_app_analytics_AnalyticsManager_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        /**
         * volatile makes the double-checked locking in getInstance publish a fully constructed
         * object to other threads.
         */
        private volatile AnalyticsManager instance;

        @Override
        public AnalyticsManager getInstance() {
            if (instance == null) {
                // The second null check inside the lock stops two racing threads from both
                // constructing a manager.
                synchronized (this) {
                    if (instance == null) {
                        instance = new AnalyticsManager();
                    }
                }
            }
            return instance;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends AnalyticsManager> getEntityClass() {
            return AnalyticsManager.class;
        }
    }
}
