/*
 * Supplies the Airline class and access to its serverEntityId field to the generic entity adapter,
 * which does the JSON mapping through these hooks.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.Airline;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps airlines between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 */
public class AirlineTypeJsonAdapter extends EntityTypeJsonAdapter<Airline> {

    @Inject
    protected JsonManager jsonManager;

    /**
     * MetaHelper.inject runs in the constructor, so jsonManager is set as soon as the adapter is
     * built.
     */
    public AirlineTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<Airline> getEntityClass() {
        return Airline.class;
    }

    @Override
    protected UUID getServerEntityId(Airline entity) {
        return entity.serverEntityId;
    }

    /**
     * Writes the same field that getServerEntityId reads, keeping the pair symmetric.
     */
    @Override
    protected void setServerEntityId(Airline entity, UUID serverEntityId) {
        entity.serverEntityId = serverEntityId;
    }
}
