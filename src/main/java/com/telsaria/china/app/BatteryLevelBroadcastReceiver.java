package com.telsaria.china.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.inject.Inject;

/**
 * Keeps the battery state in the preferences: the charge in percent (BATTERY_LEVEL) from battery
 * broadcasts that carry it, and whether the battery is low (BATTERY_LOW) from the low/okay
 * broadcasts.
 */
public class BatteryLevelBroadcastReceiver extends BroadcastReceiver {

    public static final String BATTERY_LEVEL = "BATTERY_LEVEL";
    public static final String BATTERY_LOW = "BATTERY_LOW";

    @Inject
    protected SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Android creates a manifest receiver for each broadcast, once the application is up.
        MetaHelper.inject(this);
        SharedPreferences.Editor editor = prefs.edit();

        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            int percent = Math.round(level * 100f / scale);
            Logger.INSTANCE.d("battery level %d%%", percent);
            editor.putInt(BATTERY_LEVEL, percent);
        }

        if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            Logger.INSTANCE.i("battery low");
            editor.putBoolean(BATTERY_LOW, true);
        } else if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            Logger.INSTANCE.i("battery okay");
            editor.putBoolean(BATTERY_LOW, false);
        }
        editor.apply();
    }
}
