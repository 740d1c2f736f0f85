package com.telsaria.china.orm;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import java.sql.SQLException;

import org.brooth.jeta.inject.Inject;

/**
 * Gives the stored copy of a {@link VersionedEntity} only while it is up to date, so the caller
 * knows when to load the entity again.
 */
public class VersionedEntityProvider {

    @Inject
    protected DbManager dbManager;

    public VersionedEntityProvider() {
        MetaHelper.inject(this);
    }

    /**
     * Returns the stored entity, fully loaded, if it exists and its version is at least the given
     * one; otherwise null.
     */
    public <E extends BaseEntity<ID> & VersionedEntity, ID> E get(Class<E> clazz, ID id, int version) throws SQLException {
        E entity = dbManager.cascadeQuery(clazz, id);
        if (entity == null) {
            return null;
        }
        if (entity.getVersion() < version) {
            Logger.INSTANCE.d("stored %s '%s' is outdated: version %d < %d", clazz.getSimpleName(), id, entity.getVersion(), version);
            return null;
        }
        return entity;
    }

    /**
     * The version of the stored entity, or null when it is not stored.
     */
    public <E extends BaseEntity<ID> & VersionedEntity, ID> Integer getVersion(Class<E> clazz, ID id) throws SQLException {
        Dao<E, ID> dao = dbManager.getDao(clazz);
        E entity = dao.queryForId(id);
        return entity != null ? entity.getVersion() : null;
    }
}
