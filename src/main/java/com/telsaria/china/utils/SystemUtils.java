/*
 * Static helpers for reflectively completing a Location, reading a text asset into a string, and
 * creating the default notification channel. The static initializer injects the shared Resources,
 * which channel creation needs for the channel name.
 */
package com.telsaria.china.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import com.telsaria.china.R;
import com.telsaria.china.meta.MetaHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.brooth.jeta.inject.Inject;

public class SystemUtils {

    @Inject
    protected static Resources resources;
    public static final String DEFAULT_NOTIFICATION_CHANNEL_ID = "controller chat messages channel";

    static {
        // Runs when the class is first used, so resources is set before any static method reads
        // it.
        MetaHelper.injectStatic(SystemUtils.class);
    }

    public static void makeCompleteLocation(Location location) {
        try {
            // The method is looked up by reflection at runtime. If it is missing or the call
            // fails, the exception is only logged as a warning and the location is left as it is.
            Method method = Location.class.getMethod("makeComplete");

            if (method != null) {
                method.invoke(location);
            }
        } catch (Exception e) {
            Log.w(SystemUtils.class.getSimpleName(), "makeCompleteLocation failed. " + e.getMessage());
        }
    }

    public static String readFileFromAssets(Context context, String filename) throws IOException {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // Decodes with the platform default charset. The reader is closed in finally, while
            // any IOException still propagates to the caller.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));

            // read line by line until the end of the file
            String mLine = reader.readLine();
            while (mLine != null) {
                // readLine drops the line terminator, so every line in the result, including the
                // last, ends with "\n"; an empty asset gives "".
                sb.append(mLine).append("\n");
                mLine = reader.readLine();
            }

            return sb.toString();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    public static void createNotificationChannel(final NotificationManager manager) {

        // Notification channels exist only from API 26; on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL_ID, resources.getString(R.string.app_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);

            manager.createNotificationChannel(channel);
        }
    }
}
