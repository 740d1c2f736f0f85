/*
 * Injects SharedPreferences into a ChinaExceptionHandler when the scope is a ChinaAppScope. With
 * any other scope, or through injectStatic, nothing is set.
 */
package com.telsaria.china.app;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChinaExceptionHandler_Metacode implements Metacode<ChinaExceptionHandler>, InjectMetacode<ChinaExceptionHandler> {
    @Override
    public Class<ChinaExceptionHandler> getMasterClass() {
        return ChinaExceptionHandler.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, ChinaExceptionHandler __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            // A handler created with new, as ChinaApplication does, gets its prefs only if inject
            // is later called on that instance.
            __entity__.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
