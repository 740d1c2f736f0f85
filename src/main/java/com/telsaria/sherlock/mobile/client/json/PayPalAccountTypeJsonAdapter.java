/*
 * Binds PayPalAccount to the entity mapping of EntityTypeJsonAdapter by naming the class and its
 * serverEntityId field; SherlockJsonManager registers one instance as a type adapter factory.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps PayPal accounts between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class PayPalAccountTypeJsonAdapter extends EntityTypeJsonAdapter<PayPalAccount> {

    @Inject
    protected JsonManager jsonManager;

    public PayPalAccountTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<PayPalAccount> getEntityClass() {
        return PayPalAccount.class;
    }

    @Override
    protected UUID getServerEntityId(PayPalAccount entity) {
        // When this returns null, write leaves "id" out and sends only the account's other fields.
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(PayPalAccount entity, UUID serverEntityId) {
        entity.serverEntityId = serverEntityId;
    }
}
