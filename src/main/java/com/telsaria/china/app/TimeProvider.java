package com.telsaria.china.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * The application's clock: the device time corrected by the known difference to the server's
 * time, in the time zone the server set (prefs TIME_ZONE_ID).
 */
@Producer
public class TimeProvider {

    public static final String SERVER_TIME_OFFSET = "SERVER_TIME_OFFSET";
    public static final String TIME_ZONE_ID = "TIME_ZONE_ID";

    @Inject
    protected SharedPreferences prefs;

    @Inject
    protected Application app;

    public TimeProvider() {
        MetaHelper.inject(this);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() + getServerTimeOffset();
    }

    public Date now() {
        return new Date(currentTimeMillis());
    }

    /**
     * A calendar set to now, in the application's time zone.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTimeInMillis(currentTimeMillis());
        return calendar;
    }

    /**
     * The zone stored under TIME_ZONE_ID, or the device's default when none is stored.
     */
    public TimeZone getTimeZone() {
        String id = prefs.getString(TIME_ZONE_ID, null);
        return StringUtils.isNotBlank(id) ? TimeZone.getTimeZone(id) : TimeZone.getDefault();
    }

    /**
     * Records the server's current time; later readings are shifted by its difference to the
     * device clock.
     */
    public void setServerTime(long serverTimeMillis) {
        prefs.edit().putLong(SERVER_TIME_OFFSET, serverTimeMillis - System.currentTimeMillis()).apply();
    }

    public long getServerTimeOffset() {
        return prefs.getLong(SERVER_TIME_OFFSET, 0);
    }

    /**
     * Whether times are shown in 24-hour format, as the user set for the device.
     */
    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(app);
    }
}
