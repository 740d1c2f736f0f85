/*
 * Lets Jeta wire a PayPalAccountTypeJsonAdapter: inject sets the adapter's jsonManager from the
 * ChinaAppScope producer, and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class PayPalAccountTypeJsonAdapter_Metacode implements Metacode<PayPalAccountTypeJsonAdapter>,
        InjectMetacode<PayPalAccountTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, PayPalAccountTypeJsonAdapter adapter) {
        // When the scope is not a ChinaAppScope, jsonManager is left as it was. The cast assumes
        // ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<PayPalAccountTypeJsonAdapter> getMasterClass() {
        return PayPalAccountTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
