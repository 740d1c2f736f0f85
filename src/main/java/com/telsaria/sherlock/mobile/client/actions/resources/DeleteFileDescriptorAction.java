/*
 * Removes a stored file descriptor and the file it names in the app's files directory, deleting
 * the file first and the row second. A file that cannot be deleted is only logged, so the row is
 * still removed and the result depends on the database alone.
 */
package com.telsaria.sherlock.mobile.client.actions.resources;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;

import java.io.File;
import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes a file descriptor and its file. Returns true when the descriptor was deleted.
 */
public class DeleteFileDescriptorAction extends Action<Boolean> {

    @Inject
    protected DbManager dbManager;

    private FileDescriptor fileDescriptor;

    public DeleteFileDescriptorAction(FileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public Boolean execute() {
        File file = new File(MetaHelper.app().getFilesDir(), fileDescriptor.fileName);
        // exists() is checked first, so a file that is already gone is not logged as a failure.
        if (file.exists() && !file.delete()) {
            Logger.INSTANCE.w("can't delete %s", file.getAbsolutePath());
        }
        try {
            Dao<FileDescriptor, UUID> dao = dbManager.getDao(FileDescriptor.class);
            // deleteById returns the number of rows removed; any other count than one, such as
            // zero for an id no longer stored, gives false.
            return dao.deleteById(fileDescriptor.id) == 1;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
