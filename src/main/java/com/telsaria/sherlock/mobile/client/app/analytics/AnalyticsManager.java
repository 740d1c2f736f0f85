package com.telsaria.sherlock.mobile.client.app.analytics;

import android.app.Application;
import android.content.SharedPreferences;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Usage analytics of the app. No analytics service is linked into this build, so the events go to
 * the app log.
 */
@Producer
public class AnalyticsManager {

    @Inject
    protected static SharedPreferences prefs;

    static {
        MetaHelper.injectStatic(AnalyticsManager.class);
    }

    /**
     * Called once from App.onCreate, after the application is injected: records the app start
     * with the application id and version the framework initializer stored.
     */
    public static void init(Application app) {
        Logger.INSTANCE.i("analytics: app started (%s %s)",
                prefs.getString("APP_ID", app.getPackageName()),
                prefs.getString("APP_VERSION_NAME", ""));
    }
}
