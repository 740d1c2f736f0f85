/*
 * Lets Jeta wire an AirlineTypeJsonAdapter: inject fills the adapter's jsonManager field from the
 * ChinaAppScope producer, and injectStatic has nothing to set.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AirlineTypeJsonAdapter_Metacode implements Metacode<AirlineTypeJsonAdapter>,
        InjectMetacode<AirlineTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, AirlineTypeJsonAdapter adapter) {
        // For a scope not assignable to ChinaAppScope the field keeps its previous value. The cast
        // relies on the scope being ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<AirlineTypeJsonAdapter> getMasterClass() {
        return AirlineTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
