/*
 * Gives the local image of a service by checking the database and the files directory before
 * asking the server. A stored descriptor counts only while its file still exists; a stale
 * descriptor is deleted so a fresh one can replace it. A new image is written through
 * LoadDriverPhotoAction.writeFile, and its descriptor row is created only after that write
 * succeeds.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import android.app.Application;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ResourceRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceResponse;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The downloaded image of the service (car class) with this server id, as a file descriptor (its
 * file is in the app's files directory). An image downloaded before is taken as it is; otherwise it
 * is downloaded and recorded. Null when the server has no image for the service.
 */
public class LoadServiceImageAction extends ClientRestAction<FileDescriptor> {

    @Inject
    protected Application context;
    @Inject
    protected DbManager dbManager;

    /**
     * Server id of the service; it is the lookup key and becomes the new descriptor's entity id.
     */
    private UUID serviceId;

    public LoadServiceImageAction(UUID serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public FileDescriptor execute(ClientRestManager restManager) throws RestError {
        try {
            Dao<FileDescriptor, UUID> dao = dbManager.getDao(FileDescriptor.class);
            FileDescriptor fileDescriptor = dao.queryBuilder().where().eq(FileDescriptor.ENTITY_ID_COLUMN, serviceId).queryForFirst();
            if (fileDescriptor != null) {
                if (new File(context.getFilesDir(), fileDescriptor.fileName).exists()) {
                    return fileDescriptor;
                }
                // Removing the stale row first avoids leaving two descriptors for the same entity
                // id once a new one is created below with a new id.
                dao.delete(fileDescriptor);
            }

            LoadResourceRequest request = new LoadResourceRequest();
            request.resourceId = serviceId;
            LoadResourceResponse response = restManager.getService(ResourceRestService.class).loadServiceImage(request);
            // A missing response, non-OK status or missing content returns null without writing a
            // file or row; a stale descriptor deleted above stays deleted.
            if (response == null || response.status != ResponseStatus.OK || response.content == null) {
                return null;
            }

            fileDescriptor = new FileDescriptor().genarateId();
            fileDescriptor.entityId = serviceId;
            // The name depends only on the service id, for example service_ followed by the UUID
            // text, so a repeated download writes over the same file.
            fileDescriptor.fileName = "service_" + serviceId;
            fileDescriptor.loadDate = new Date();
            LoadDriverPhotoAction.writeFile(new File(context.getFilesDir(), fileDescriptor.fileName), response.content);
            // Created after the write: if writeFile throws, no descriptor is left pointing at a
            // file that was never written.
            dao.create(fileDescriptor);
            return fileDescriptor;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
