/*
 * Dependency wiring for ChinaOkHttpClientInterceptor in the application scope. MetaProducerImpl
 * builds the interceptor lazily, once per producer, using double-checked locking. inject supplies
 * the event bus and the Application, which the interceptor's constructor uses right after
 * injection to subscribe and register its receiver.
 */
package com.telsaria.china.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaOkHttpClientInterceptor_Metacode implements Metacode<ChinaOkHttpClientInterceptor>, InjectMetacode<ChinaOkHttpClientInterceptor> {

    public static class MetaProducerImpl implements ChinaAppScope_Metacode.com_telsaria_china_rest_ChinaOkHttpClientInterceptor_MetaProducer {
        /**
         * Volatile, so the unlocked first check never sees a partly built interceptor.
         */
        private volatile ChinaOkHttpClientInterceptor instance;

        public ChinaAppScope __scope__;

        public MetaProducerImpl(ChinaAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public ChinaOkHttpClientInterceptor getInstance() {
            if (instance == null) {
                synchronized (this) {
                    // Construction registers a broadcast receiver, so a second interceptor would
                    // add a second receiver; the recheck under the lock prevents that.
                    if (instance == null) instance = new ChinaOkHttpClientInterceptor();
                }
            }
            return instance;
        }

        @Override
        public Class<? extends ChinaOkHttpClientInterceptor> getEntityClass() {
            return ChinaOkHttpClientInterceptor.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

    }

    @Override
    public void inject(MetaScope<?> scope, ChinaOkHttpClientInterceptor instance) {
        // Other scope types leave bus and app null.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            instance.bus = chinaScope.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
            instance.app = chinaScope.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<ChinaOkHttpClientInterceptor> getMasterClass() {
        return ChinaOkHttpClientInterceptor.class;
    }
}
