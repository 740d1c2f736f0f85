/*
 * Lets Jeta wire a DeliveryStatusTypeJsonAdapter: inject copies the jsonManager from the
 * ChinaAppScope producer into the adapter, and injectStatic is empty.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class DeliveryStatusTypeJsonAdapter_Metacode implements Metacode<DeliveryStatusTypeJsonAdapter>,
        InjectMetacode<DeliveryStatusTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, DeliveryStatusTypeJsonAdapter adapter) {
        // Any other kind of scope leaves jsonManager untouched. The cast assumes ChinaAppScope's
        // MetaScopeImpl is the concrete scope.
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<DeliveryStatusTypeJsonAdapter> getMasterClass() {
        return DeliveryStatusTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
