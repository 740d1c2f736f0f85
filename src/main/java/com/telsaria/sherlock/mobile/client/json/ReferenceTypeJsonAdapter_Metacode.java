/*
 * Lets Jeta wire a ReferenceTypeJsonAdapter: inject fills jsonManager from the ChinaAppScope
 * producer, and injectStatic has nothing to do.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ReferenceTypeJsonAdapter_Metacode implements Metacode<ReferenceTypeJsonAdapter>,
        InjectMetacode<ReferenceTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, ReferenceTypeJsonAdapter adapter) {
        // Scopes not assignable to ChinaAppScope leave the field as it was. The cast expects
        // ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ReferenceTypeJsonAdapter> getMasterClass() {
        return ReferenceTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
