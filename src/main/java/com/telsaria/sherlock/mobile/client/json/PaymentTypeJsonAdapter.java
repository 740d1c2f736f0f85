package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps payment types between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 * Read payment types are of the class the scope's PaymentType producer makes.
 */
public class PaymentTypeJsonAdapter extends EntityTypeJsonAdapter<PaymentType> {

    @Inject
    protected JsonManager jsonManager;

    @Inject
    protected PaymentType.PaymentTypeMetaFactory paymentTypeMetaFactory;

    public PaymentTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<PaymentType> getEntityClass() {
        return PaymentType.class;
    }

    @Override
    protected Class<? extends PaymentType> getInstanceClass() {
        return paymentTypeMetaFactory.getPaymentType().getClass();
    }

    @Override
    protected UUID getServerEntityId(PaymentType entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(PaymentType entity, UUID serverEntityId) {
        entity.serverEntityId = serverEntityId;
    }
}
