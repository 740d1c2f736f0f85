/*
 * Plugs ShortCreditCard into EntityTypeJsonAdapter by giving the class and its serverEntityId
 * accessors; the registered factory also answers for subclasses of ShortCreditCard.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.ShortCreditCard;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps the credit cards of bookings between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class ShortCreditCardTypeJsonAdapter extends EntityTypeJsonAdapter<ShortCreditCard> {

    @Inject
    protected JsonManager jsonManager;

    public ShortCreditCardTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<ShortCreditCard> getEntityClass() {
        return ShortCreditCard.class;
    }

    @Override
    protected UUID getServerEntityId(ShortCreditCard entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(ShortCreditCard entity, UUID serverEntityId) {
        // Reading an object whose "id" is some UUID puts that UUID here; genarateId then gives the
        // card a fresh local id.
        entity.serverEntityId = serverEntityId;
    }
}
