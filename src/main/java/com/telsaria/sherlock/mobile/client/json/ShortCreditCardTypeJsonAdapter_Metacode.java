/*
 * Lets Jeta wire a ShortCreditCardTypeJsonAdapter: inject assigns the adapter's jsonManager from
 * the ChinaAppScope producer, and injectStatic is a no-op.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ShortCreditCardTypeJsonAdapter_Metacode implements Metacode<ShortCreditCardTypeJsonAdapter>,
        InjectMetacode<ShortCreditCardTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, ShortCreditCardTypeJsonAdapter adapter) {
        // If the scope is not a ChinaAppScope, jsonManager is not touched. The cast relies on
        // ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ShortCreditCardTypeJsonAdapter> getMasterClass() {
        return ShortCreditCardTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
