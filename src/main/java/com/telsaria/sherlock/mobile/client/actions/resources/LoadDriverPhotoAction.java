package com.telsaria.sherlock.mobile.client.actions.resources;

import android.content.Context;
import android.util.Base64;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestServerError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ResourceRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The file of the driver photo with this id (Driver.photoId), in the app's files directory under
 * the photo id. A photo downloaded before is taken from there; otherwise it is downloaded. Null
 * when the server has no such photo.
 */
public class LoadDriverPhotoAction extends ClientRestAction<File> {

    @Inject
    protected Context context;

    private UUID photoId;

    public LoadDriverPhotoAction(UUID photoId) {
        this.photoId = photoId;
    }

    @Override
    public File execute(ClientRestManager restManager) throws RestError {
        File file = new File(context.getCacheDir(), photoId.toString());
        if (file.exists()) {
            return file;
        }

        LoadResourceRequest request = new LoadResourceRequest();
        request.resourceId = photoId;
        LoadResourceResponse response = restManager.getService(ResourceRestService.class).loadDriverPhoto(request);
        if (response == null || response.status != ResponseStatus.OK || response.content == null) {
            return null;
        }
        writeFile(file, response.content);
        return file;
    }

    /**
     * Writes the base64 content to the file; a failed write leaves no partial file.
     */
    static void writeFile(File file, String base64Content) throws RestError {
        byte[] content;
        try {
            content = Base64.decode(base64Content, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new RestServerError("bad image content", e);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            file.delete();
            throw new RuntimeException(e);
        }
    }
}
