package com.telsaria.china.actions.sys;

import android.app.Application;

import com.telsaria.china.actions.Action;
import com.telsaria.china.log.Logger;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes every database of the application.
 * <p/>
 * Returns true if all of them were deleted.
 */
public class DropDatabaseAction extends Action<Boolean> {

    @Inject
    protected Application application;

    @Override
    public Boolean execute() {
        boolean result = true;
        for (String name : application.databaseList()) {
            // databaseList also names the journal files, which deleteDatabase removes together with
            // their database.
            if (name.endsWith("-journal") || name.endsWith("-wal") || name.endsWith("-shm")) {
                continue;
            }
            Logger.INSTANCE.i("drop database '%s'", name);
            if (!application.deleteDatabase(name)) {
                Logger.INSTANCE.w("can't drop database '%s'", name);
                result = false;
            }
        }
        return result;
    }
}
