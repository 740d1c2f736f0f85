/*
 * Lets Jeta wire a LoyaltyCardTypeJsonAdapter: inject supplies its jsonManager from the
 * ChinaAppScope producer, and injectStatic sets nothing.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoyaltyCardTypeJsonAdapter_Metacode implements Metacode<LoyaltyCardTypeJsonAdapter>,
        InjectMetacode<LoyaltyCardTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, LoyaltyCardTypeJsonAdapter adapter) {
        // A scope not assignable to ChinaAppScope skips the assignment. The cast expects
        // ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<LoyaltyCardTypeJsonAdapter> getMasterClass() {
        return LoyaltyCardTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
