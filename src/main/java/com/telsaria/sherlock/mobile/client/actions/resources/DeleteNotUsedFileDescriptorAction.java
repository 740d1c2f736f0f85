/*
 * Cleans up file descriptors whose entity id matches no stored JobService's server entity id. It
 * gathers the server ids of all services in a set, walks every descriptor, and hands each
 * unmatched one to DeleteFileDescriptorAction through the action executor, counting only the
 * deletions that action reports as done.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the downloaded service images (descriptors and files) of services that are no longer
 * stored. Returns how many were deleted.
 */
public class DeleteNotUsedFileDescriptorAction extends Action<Integer> {

    @Inject
    protected DbManager dbManager;

    @Override
    public Integer execute() {
        try {
            Dao<JobService, UUID> serviceDao = dbManager.getDao(JobService.class);
            Set<UUID> usedIds = new HashSet<>();
            // Only the server entity id column is selected, since nothing else of the service is
            // read; an empty services table leaves every descriptor unmatched.
            for (JobService service : serviceDao.queryBuilder().selectColumns(JobService.SERVER_ENTITY_ID_COLUMN).query()) {
                usedIds.add(service.serverEntityId);
            }

            Dao<FileDescriptor, UUID> dao = dbManager.getDao(FileDescriptor.class);
            int deleted = 0;
            for (FileDescriptor fileDescriptor : dao.queryForAll()) {
                // The && short-circuits, so the delete action runs only for descriptors not in
                // use, and a false from it (no row removed) is not counted.
                if (!usedIds.contains(fileDescriptor.entityId)
                        && actionExecutor.execute(new DeleteFileDescriptorAction(fileDescriptor))) {
                    deleted++;
                }
            }
            return deleted;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
