package com.telsaria.sherlock.mobile.client.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.telsaria.china.meta.MetaHelper;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Runtime permission checks. The static fields are injected when the class loads: the screens
 * that ask the user for notification and location permissions are the ones of the app scope.
 */
public class PermissionsUtils {

    @Inject
    protected static SharedPreferences prefs;
    @Inject
    protected static Class<? extends Activity> getNotificaitionPermissionsActivityClass;
    @Inject
    protected static Class<? extends Activity> getLocationPermissionsActivityClass;

    private static final String LOCATION_PERMISSIONS_ASKED_KEY = "LOCATION_PERMISSIONS_ASKED";
    private static final String NOTIFICATION_PERMISSIONS_ASKED_KEY = "NOTIFICATION_PERMISSIONS_ASKED";

    static {
        MetaHelper.injectStatic(PermissionsUtils.class);
    }

    /**
     * The screen asking for the location when neither fine nor coarse location is granted and the
     * screen was not opened before; null otherwise. It is remembered as opened.
     */
    @Nullable
    public static Intent getLocationPermissionsIntent(Context context) {
        return getPermissionsIntent(context, getLocationPermissionsActivityClass, LOCATION_PERMISSIONS_ASKED_KEY,
                getDeniedLocationPermissions(context).size() == 2);
    }

    /**
     * The screen asking to allow notifications when they are not allowed and the screen was not
     * opened before; null otherwise. It is remembered as opened.
     */
    @Nullable
    public static Intent getNotificationPermissionsIntent(Context context) {
        return getPermissionsIntent(context, getNotificaitionPermissionsActivityClass, NOTIFICATION_PERMISSIONS_ASKED_KEY,
                !NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    @Nullable
    private static Intent getPermissionsIntent(Context context, Class<? extends Activity> screen, String askedKey, boolean needed) {
        if (!needed || prefs.getBoolean(askedKey, false)) {
            return null;
        }
        prefs.edit().putBoolean(askedKey, true).apply();
        return new Intent(context, screen);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For onRequestPermissionsResult: true only when something was asked and all of it was
     * granted. An empty result means the request was cancelled.
     */
    public static boolean isPermissionGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The location permissions (fine, coarse) not granted yet, in that order; empty when both are
     * granted.
     */
    public static List<String> getDeniedLocationPermissions(Context context) {
        List<String> denied = new ArrayList<>(2);
        if (!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            denied.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            denied.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return denied;
    }

    /**
     * The contacts permission when it is not granted yet, null when it is.
     */
    @Nullable
    public static String getDeniedReadContactsPermission(Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.READ_CONTACTS)
                ? null
                : Manifest.permission.READ_CONTACTS;
    }
}
