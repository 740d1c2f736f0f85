/*
 * Entity base whose primary key is a UUID stored in column ID. setId, withId and genarateId all
 * assign the field and return this, cast to the caller's subtype, so calls can be chained.
 */
package com.telsaria.china.orm;

import com.j256.ormlite.field.DatabaseField;

import java.util.UUID;

/**
 * Class which contain id attribute with type UUID for {@link com.telsaria.china.orm.DbManager}
 */
public class UuidEntity extends BaseEntity<UUID> {

    private static final long serialVersionUID = -7968465213134137336L;

    @DatabaseField(columnName = "ID", id = true, canBeNull = false)
    public UUID id;

    public <D extends UuidEntity> D setId(UUID id) {
        return withId(id);
    }

    /**
     * Assigns a fresh random UUID and replaces any id already set.
     */
    public <D extends UuidEntity> D genarateId() {
        setId(UUID.randomUUID());
        return (D) this;
    }

    @Override
    public boolean equals(UUID id1, UUID id2) {
        return id1.equals(id2);
    }

    @Override
    public UUID getId() {
        return id;
    }

    public <D extends UuidEntity> D withId(UUID id) {
        this.id = id;
        //noinspection unchecked
        return (D) this;
    }

}
