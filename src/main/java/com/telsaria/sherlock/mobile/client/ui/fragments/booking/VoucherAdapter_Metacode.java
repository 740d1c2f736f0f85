/*
 * Injects an Application context into a VoucherAdapter, and only when the given scope is a
 * ChinaAppScope; it has no static injection.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class VoucherAdapter_Metacode implements
        Metacode<VoucherAdapter>,
        InjectMetacode<VoucherAdapter> {


    @Override
    public void inject(MetaScope<?> scope, VoucherAdapter target) {
        // With any other scope, inject does nothing and target.context keeps its previous value.
        if (scope.isAssignable(ChinaAppScope.class)) {
            target.context = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<VoucherAdapter> getMasterClass() {
        return VoucherAdapter.class;
    }


    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }
}
