package com.telsaria.china.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.UiUtils;

import org.brooth.jeta.inject.Inject;

/**
 * On device shutdown: records the time in the preferences (LAST_SHUTDOWN_TIME) and closes the
 * application the same way as a user-requested exit, so that subscribers of
 * {@link BeforeKillAppEvent} can finish their work.
 */
public class ShutdownBroadcastReceiver extends BroadcastReceiver {

    public static final String LAST_SHUTDOWN_TIME = "LAST_SHUTDOWN_TIME";

    @Inject
    protected UiUtils uiUtils;

    @Inject
    protected TimeProvider timeProvider;

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Application application;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Android creates a manifest receiver for each broadcast, once the application is up.
        MetaHelper.inject(this);
        if (!Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
            return;
        }
        Logger.INSTANCE.i("device shutdown, closing %s", application.getPackageName());
        // commit, not apply: the process is killed right after.
        prefs.edit().putLong(LAST_SHUTDOWN_TIME, timeProvider.currentTimeMillis()).commit();
        uiUtils.killApp();
    }
}
