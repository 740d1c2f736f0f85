/*
 * Hooks LoyaltyCard into EntityTypeJsonAdapter: the three overrides name the class and get and set
 * its serverEntityId, and read builds LoyaltyCard itself because getInstanceClass is not
 * overridden.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps loyalty cards between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class LoyaltyCardTypeJsonAdapter extends EntityTypeJsonAdapter<LoyaltyCard> {

    @Inject
    protected JsonManager jsonManager;

    public LoyaltyCardTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<LoyaltyCard> getEntityClass() {
        return LoyaltyCard.class;
    }

    @Override
    protected UUID getServerEntityId(LoyaltyCard entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(LoyaltyCard entity, UUID serverEntityId) {
        // read calls this before genarateId, so the card keeps the server's id beside its new
        // local one.
        entity.serverEntityId = serverEntityId;
    }
}
