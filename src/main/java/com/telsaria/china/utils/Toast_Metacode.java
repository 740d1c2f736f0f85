/*
 * Supplies the context held in Toast's static field when the scope is ChinaAppScope. Per-instance
 * injection does nothing, because Toast has no injected instance fields.
 */
package com.telsaria.china.utils;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class Toast_Metacode implements Metacode<Toast>, InjectMetacode<Toast> {

    @Override
    public Class<Toast> getMasterClass() {
        return Toast.class;
    }

    @Override
    public void inject(MetaScope<?> scope, Toast instance) {
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl meta = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
            Toast.context = meta.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }
}
