/*
 * Lets Jeta wire a VoucherTypeJsonAdapter: inject fills jsonManager from the ChinaAppScope
 * producer, and injectStatic sets nothing.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class VoucherTypeJsonAdapter_Metacode implements Metacode<VoucherTypeJsonAdapter>,
        InjectMetacode<VoucherTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, VoucherTypeJsonAdapter adapter) {
        // Other scopes leave the field unchanged. The cast assumes ChinaAppScope's MetaScopeImpl.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<VoucherTypeJsonAdapter> getMasterClass() {
        return VoucherTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
