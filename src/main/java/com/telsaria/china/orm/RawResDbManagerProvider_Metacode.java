/*
 * Injects Resources into RawResDbManagerProvider from the ChinaAppScope's Resources producer.
 * Scopes not assignable to ChinaAppScope are ignored, and injectStatic does nothing.
 */
package com.telsaria.china.orm;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class RawResDbManagerProvider_Metacode implements Metacode<RawResDbManagerProvider>, InjectMetacode<RawResDbManagerProvider> {

    @Override
    public void inject(MetaScope<?> scope, RawResDbManagerProvider view) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            RawResDbManagerProvider __view__ = view;
            scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
            // The producer is asked on each inject call, and the field holds whatever it returned,
            // including null.
            __view__.resources = ((ChinaAppScope_Metacode.MetaScopeImpl<?>)scope).android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public Class<RawResDbManagerProvider> getMasterClass() {
        return RawResDbManagerProvider.class;
    }
}
