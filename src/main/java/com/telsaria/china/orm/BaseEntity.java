package com.telsaria.china.orm;

import java.io.Serializable;

/**
 * Base of the entities {@link DbManager} stores. Two entities are equal when they are of the same
 * class and have equal, non-null ids.
 */
public abstract class BaseEntity<ID> implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract ID getId();

    /**
     * Compares two non-null ids.
     */
    public boolean equals(ID id1, ID id2) {
        return id1.equals(id2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ID id = getId();
        ID otherId = ((BaseEntity<ID>) o).getId();
        // Entities without an id are not stored yet; only the same instance is equal to them.
        return id != null && otherId != null && equals(id, otherId);
    }

    @Override
    public int hashCode() {
        ID id = getId();
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
