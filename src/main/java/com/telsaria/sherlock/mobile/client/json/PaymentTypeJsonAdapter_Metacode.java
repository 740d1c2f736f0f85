/*
 * Injects two dependencies into a PaymentTypeJsonAdapter: jsonManager from ChinaAppScope, and from
 * ClientAppScope a PaymentTypeMetaFactory whose getPaymentType asks the scope's PaymentType
 * producer for an instance. The two checks are independent. A scope assignable to both sets both
 * fields, one assignable to only one sets just that field, and one assignable to neither sets
 * none.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class PaymentTypeJsonAdapter_Metacode implements Metacode<PaymentTypeJsonAdapter>,
        InjectMetacode<PaymentTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, PaymentTypeJsonAdapter adapter) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            // Capturing the scope in a final local lets the factory put off each PaymentType
            // lookup until the adapter calls it, instead of resolving one while injecting.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            adapter.paymentTypeMetaFactory = new PaymentType.PaymentTypeMetaFactory() {
               @Override
               public PaymentType getPaymentType() {
                   // Each call goes back to the producer, with no cached result.
                   return s.com_telsaria_sherlock_mobile_client_orm_entity_PaymentType_ClientAppScope_MetaProducer().getInstance();
               }
           };
        }
    }

    public Class<PaymentTypeJsonAdapter> getMasterClass() {
        return PaymentTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
