package com.telsaria.sherlock.mobile.client.app.utils;

import android.app.Activity;
import android.app.Application;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;

import java.util.Locale;

import org.brooth.jeta.inject.Inject;

/**
 * Booking helpers shared by the booking lists and screens.
 */
public class JobHelper {

    @Inject
    protected static ActionExecutor actionExecutor;
    @Inject
    protected static Class<? extends Activity> baseActionActivityClass;

    static {
        MetaHelper.injectStatic(JobHelper.class);
    }

    /**
     * The text shown for a booking status: the string resource "bookingStatus_" + the status
     * name (e.g. bookingStatus_PASSENGER_ON_BOARD), or, when the app has none, the status name in
     * words ("Passenger on board"). Null gives an empty text.
     */
    public static String getBookingStatusDescription(BookingStatus status) {
        if (status == null) {
            return "";
        }
        Application app = MetaHelper.app();
        int resId = app.getResources().getIdentifier("bookingStatus_" + status.name(), "string", app.getPackageName());
        if (resId != 0) {
            return app.getString(resId);
        }
        String words = status.name().replace('_', ' ').toLowerCase(Locale.US);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
