/*
 * Wires OkHttpRestClientProvider in the application scope by giving it a Provider for the shared
 * interceptor rather than the interceptor itself.
 */
package com.telsaria.china.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class OkHttpRestClientProvider_Metacode implements Metacode<OkHttpRestClientProvider>, InjectMetacode<OkHttpRestClientProvider> {

    @Override
    public void inject(MetaScope<?> scope, OkHttpRestClientProvider instance) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            final ChinaAppScope_Metacode.MetaScopeImpl<?> chinaScope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // The anonymous Provider captures the scope and asks its producer on each get call.
            // The interceptor is therefore built only when first requested, and later calls
            // receive the producer's cached instance.
            instance.interceptorProvider = new Provider<ChinaOkHttpClientInterceptor>() {
                @Override
                public ChinaOkHttpClientInterceptor get() {
                    return chinaScope.com_telsaria_china_rest_ChinaOkHttpClientInterceptor_ChinaAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {

    }

    @Override
    public Class<OkHttpRestClientProvider> getMasterClass() {
        return OkHttpRestClientProvider.class;
    }
}
