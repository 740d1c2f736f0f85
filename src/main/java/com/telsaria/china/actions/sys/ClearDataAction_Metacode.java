/*
 * Fills a ClearDataAction's prefs and application fields from a ChinaAppScope, taking each from
 * its own producer in that scope. Scopes not assignable to ChinaAppScope leave both fields unset.
 */
package com.telsaria.china.actions.sys;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClearDataAction_Metacode implements Metacode<ClearDataAction>, InjectMetacode<ClearDataAction> {
    @Override
    public Class<ClearDataAction> getMasterClass() {
        return ClearDataAction.class;
    }

    @Override
    public void inject(MetaScope<?> __scope__, ClearDataAction __entity__) {
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            // The scope is cast once and reused for both lookups; the cast to a raw type produces
            // an unchecked warning but does not change behaviour.
            ChinaAppScope_Metacode.MetaScopeImpl<?> __s__ = (ChinaAppScope_Metacode.MetaScopeImpl)__scope__;
            __entity__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __entity__.application = __s__.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __scope__) {
    }
}
