/*
 * Supplies SystemUtils' static Resources field from the app scope. The instance inject has nothing
 * to fill, because SystemUtils declares only static injected fields.
 */
package com.telsaria.china.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SystemUtils_Metacode implements Metacode<SystemUtils>, InjectMetacode<SystemUtils> {

    @Override
    public Class<SystemUtils> getMasterClass() {
        return SystemUtils.class;
    }

    @Override
    public void inject(MetaScope<?> scope, SystemUtils instance) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        // If the scope is not ChinaAppScope, resources is not set.
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl meta = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            SystemUtils.resources = meta.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
