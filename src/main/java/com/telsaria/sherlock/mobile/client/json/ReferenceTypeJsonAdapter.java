/*
 * Entity mapping for Reference: EntityTypeJsonAdapter does the work, and this subclass supplies
 * the class and access to serverEntityId; with no getInstanceClass override, reads create
 * Reference itself.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps booking references between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class ReferenceTypeJsonAdapter extends EntityTypeJsonAdapter<Reference> {

    @Inject
    protected JsonManager jsonManager;

    public ReferenceTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<Reference> getEntityClass() {
        return Reference.class;
    }

    @Override
    protected UUID getServerEntityId(Reference entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(Reference entity, UUID serverEntityId) {
        // A bare id string in the JSON lands here as the only value taken from that JSON.
        entity.serverEntityId = serverEntityId;
    }
}
