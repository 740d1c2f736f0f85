/*
 * Writes start-up values into the injected preferences in a single edit. The package name goes
 * under APP_ID only when that key is absent, so an id stored earlier survives. The installed
 * version name goes under APP_VERSION_NAME on every call, replacing the previous one.
 */
package com.telsaria.china.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Prepares the preferences when the application starts: keeps the application id (if none is set
 * yet) and the installed version name. Subclasses add their own defaults.
 */
@Producer
public class SharedPreferencesInitializer {

    public static final String APP_ID = "APP_ID";
    public static final String APP_VERSION_NAME = "APP_VERSION_NAME";

    @Inject
    protected Application application;

    @Inject
    protected SharedPreferences prefs;

    public SharedPreferencesInitializer() {
        // Fills both @Inject fields; init reads them, so it must not run before this constructor
        // finishes.
        MetaHelper.inject(this);
    }

    public void init() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(APP_ID)) {
            editor.putString(APP_ID, application.getPackageName());
        }
        editor.putString(APP_VERSION_NAME, getVersionName());
        // apply commits to memory at once and writes to disk in the background, so init does not
        // block the calling thread.
        editor.apply();
    }

    private String getVersionName() {
        try {
            String versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            // A null version name or a failed package lookup stores an empty string, so
            // APP_VERSION_NAME is written on every init.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            Logger.INSTANCE.e("can't read the version name", e);
            return "";
        }
    }
}
