package com.telsaria.sherlock.mobile.client.host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.preference.PreferenceManager;

import com.telsaria.china.meta.MetaHelper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part that Robolectric skips: Android installs the manifest's content providers (Firebase, lifecycle,
 * Picasso) before Application.onCreate. This runs at the start of the app's onCreate chain (Application.onCreate is the
 * first thing ChinaApplication.onCreate calls) and, where a run gives one, points the app's own server-URL and
 * directions settings at the backend stand-in first.
 */
@Implements(Application.class)
public class HostShadowApplication extends ShadowApplication {

    /** The backend the app's server-URL setting is pointed at before it starts; null leaves the setting alone. */
    public static String serverUrl;

    @RealObject
    private Application realApplication;

    @Implementation
    protected void onCreate() {
        // A new process holds no helper of an earlier App, even where that App's test ended without releasing it.
        MetaHelper.release();
        if (serverUrl != null) {
            PreferenceManager.getDefaultSharedPreferences(realApplication).edit().putString("SERVER_URI", serverUrl)
                    .putString("DIRECTIONS_URL", serverUrl + "maps/api/directions/json").commit();
        }
        try {
            PackageInfo info = realApplication.getPackageManager()
                    .getPackageInfo(realApplication.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
