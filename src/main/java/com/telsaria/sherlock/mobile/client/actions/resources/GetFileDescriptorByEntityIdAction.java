/*
 * Looks up one file descriptor by the entity id it was stored for.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored file descriptor of the server record with this id, or null when its file was never
 * downloaded.
 */
public class GetFileDescriptorByEntityIdAction extends Action<FileDescriptor> {

    @Inject
    protected DbManager dbManager;

    private UUID entityId;

    public GetFileDescriptorByEntityIdAction(UUID entityId) {
        this.entityId = entityId;
    }

    @Override
    public FileDescriptor execute() {
        try {
            Dao<FileDescriptor, UUID> dao = dbManager.getDao(FileDescriptor.class);
            // queryForFirst returns the first matching row, or null when no descriptor has this
            // entity id.
            return dao.queryBuilder().where().eq(FileDescriptor.ENTITY_ID_COLUMN, entityId).queryForFirst();
        } catch (SQLException e) {
            // A database error is rethrown unchecked, so callers of execute handle no checked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
