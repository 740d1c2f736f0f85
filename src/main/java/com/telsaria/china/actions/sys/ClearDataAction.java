package com.telsaria.china.actions.sys;

import android.app.Application;
import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.log.Logger;

import java.io.File;

import org.brooth.jeta.inject.Inject;

/**
 * Clears the application's data: all preferences and the contents of its files and cache
 * directories. Databases are dropped by {@link DropDatabaseAction}.
 * <p/>
 * Returns true if everything was removed.
 */
public class ClearDataAction extends Action<Boolean> {

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Application application;

    @Override
    public Boolean execute() {
        Logger.INSTANCE.i("clear application data");
        // commit, not apply: the data must be gone when the action returns.
        boolean result = prefs.edit().clear().commit();
        result &= deleteContents(application.getFilesDir());
        result &= deleteContents(application.getCacheDir());
        return result;
    }

    private boolean deleteContents(File dir) {
        boolean result = true;
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    result &= deleteContents(file);
                }
                if (!file.delete()) {
                    Logger.INSTANCE.w("can't delete %s", file.getAbsolutePath());
                    result = false;
                }
            }
        }
        return result;
    }
}
