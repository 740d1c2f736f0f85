package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

/**
 * A list row of a filterable adapter: the entity and the lowercased text a filter query is matched
 * against. Two wrappers are equal when their entities are equal.
 */
public class WrappedEntity<T> {
    public T entity;
    public String dataToFilter;

    public WrappedEntity(T entity, String dataToFilter) {
        this.entity = entity;
        this.dataToFilter = dataToFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WrappedEntity<?> that = (WrappedEntity<?>) o;
        return entity != null ? entity.equals(that.entity) : that.entity == null;
    }

    @Override
    public int hashCode() {
        return entity != null ? entity.hashCode() : 0;
    }
}
