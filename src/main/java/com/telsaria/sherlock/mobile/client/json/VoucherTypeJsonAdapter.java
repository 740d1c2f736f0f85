/*
 * Voucher's tie-in to EntityTypeJsonAdapter: the class plus get and set of serverEntityId, which
 * write sends as "id" and read fills from the server's "id".
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps vouchers between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class VoucherTypeJsonAdapter extends EntityTypeJsonAdapter<Voucher> {

    @Inject
    protected JsonManager jsonManager;

    public VoucherTypeJsonAdapter() {
        // Injection in the constructor sets jsonManager before SherlockJsonManager hands this
        // factory to Gson.
        MetaHelper.inject(this);
    }

    @Override
    protected Class<Voucher> getEntityClass() {
        return Voucher.class;
    }

    @Override
    protected UUID getServerEntityId(Voucher entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(Voucher entity, UUID serverEntityId) {
        entity.serverEntityId = serverEntityId;
    }
}
