/*
 * Supplies LoadAvailableCustomerServiceListAction with an Android Context taken from a
 * ChinaAppScope during Jeta injection. There is no static injection, and getMasterClass identifies
 * the served class.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailableCustomerServiceListAction_Metacode
        implements Metacode<LoadAvailableCustomerServiceListAction>, InjectMetacode<LoadAvailableCustomerServiceListAction> {
    @Override
    public void inject(MetaScope<?> scope, LoadAvailableCustomerServiceListAction object) {
        // The context field is written only here, so a scope not assignable to ChinaAppScope
        // leaves it as before. An assignable scope that is not a
        // ChinaAppScope_Metacode.MetaScopeImpl makes the cast fail.
        if (scope.isAssignable(ChinaAppScope.class)) {
            object.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
        }
    }
    @Override
    public void injectStatic(MetaScope<?> scope) {}
    @Override
    public Class<LoadAvailableCustomerServiceListAction> getMasterClass() { return LoadAvailableCustomerServiceListAction.class; }
}
