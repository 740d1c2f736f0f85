/*
 * Tests push handling by passing RemoteMessages with a "type" and a JSON "payload" to a newly
 * set-up ClientFcmMessageService. Posted notifications are read from the shadow
 * NotificationManager under the id pushMessageId.hashCode(). The backend's confirmation may arrive
 * after receive returns, so it is polled with within5s. tap follows a notification's PendingIntent
 * through NotificationActivity to the screen it starts, which is how the status and voucher pushes
 * are checked.
 */
package com.telsaria.sherlock.mobile.client.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.telsaria.sherlock.mobile.client.actions.data.LoadAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.services.ClientFcmMessageService;
import com.telsaria.sherlock.mobile.client.ui.activities.HistoryItemActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SplashScreenActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.notification.NotificationActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.profile.discount.ProfileDiscountListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * Push messages reaching ClientFcmMessageService as Firebase hands them over: shown as notifications by App and
 * confirmed to the backend; a new push token is sent to the backend.
 */
public class PushNotificationTest extends AppTestBase {

    /**
     * The Robolectric shadow lists the notifications the app posted, so tests can look them up by
     * id and count them.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void receive(String type, String payload) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("payload", payload);
        // setupService builds a new service instance and runs its creation lifecycle, as the
        // system would before delivering a message.
        Robolectric.setupService(ClientFcmMessageService.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Polls every 50 ms for at most 5000 ms. The last call is returned, so a condition that turns
     * true just at the deadline still counts.
     */
    private static boolean within5s(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
            Thread.sleep(50);
        return condition.getAsBoolean();
    }

    @Test
    public void driverChatPushIsNotifiedAndConfirmed() throws InterruptedException {
        receive("1", "{\"pushMessageId\":\"push-7\",\"alert\":\"I am outside the main entrance\",\"title\":\"James\"}");

        // The service posts each notification under the hash code of its pushMessageId.
        Notification notification = notifications().getNotification("push-7".hashCode());
        assertEquals("I am outside the main entrance", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("James", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A chat push gets no content intent, so tapping it opens nothing.
        assertNull(notification.contentIntent);
        assertTrue(within5s(() -> backend.pushConfirmed("push-7")));
    }

    @Test
    public void pushWithoutAlertOrOfUnknownTypeShowsNothing() throws InterruptedException {
        // This push has no alert, and the next one has an unknown type "99"; only the third is
        // valid.
        receive("1", "{\"pushMessageId\":\"push-8\"}");
        receive("99", "{\"pushMessageId\":\"push-9\",\"alert\":\"Unknown\"}");
        receive("1", "{\"pushMessageId\":\"push-10\",\"alert\":\"Shown\"}");

        // Only the valid push produced a notification.
        assertEquals(1, notifications().size());
        assertTrue(within5s(() -> backend.pushConfirmed("push-10")));
        assertFalse(backend.pushConfirmed("push-8") || backend.pushConfirmed("push-9"));
    }

    /** A tapped notification as the host opens it: the screen NotificationActivity goes on to. */
    private Intent tap(String pushMessageId) {
        // getSavedIntent reads the intent wrapped in the PendingIntent. Creating
        // NotificationActivity with it makes it start the next screen, which is returned.
        Intent tapped = shadowOf(notifications().getNotification(pushMessageId.hashCode()).contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationActivity.class, tapped).create();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void statusPushOpensItsBookingAndDiscountPushTheVouchersOnceTheAppRuns() {
        loggedInRetail();
        JobContext job = new JobContext();
        // A booking needs a service, so the first retail service is taken.
        job.service = execute(new LoadAvailableServiceListAction(CustomerType.RETAIL)).value.services.get(0);
        for (double[] point : new double[][]{{51.508, -0.1281}, {51.5081, -0.0759}}) {
            Stop stop = new Stop();
            stop.address = new Address();
            stop.address.latitude = point[0];
            stop.address.longitude = point[1];
            // Each stop's order is the list size before adding it, so the two stops get 0 and 1.
            stop.order = job.stops.size();
            job.stops.add(stop);
        }
        BookingDetails booking = execute(new ConfirmJobAction(job, CustomerType.RETAIL, false, new Date())).value.booking;
        // The status push carries the new booking's id so that tapping it can open that booking;
        // type "3" below is a voucher push.
        receive("2", "{\"pushMessageId\":\"push-11\",\"alert\":\"Your driver has arrived\",\"customerType\":\"RETAIL\",\"jobId\":\"" + booking.id + "\"}");
        receive("3", "{\"pushMessageId\":\"push-12\",\"alert\":\"A voucher for you\",\"customerType\":\"RETAIL\"}");

        // While isMainActivityCreated is false, a tap leads to SplashScreenActivity; once it is
        // set, the same tap opens the booking.
        assertEquals(SplashScreenActivity.class.getName(), tap("push-11").getComponent().getClassName());
        app().isMainActivityCreated = true;
        Intent bookingScreen = tap("push-11");
        assertEquals(HistoryItemActivity.class.getName(), bookingScreen.getComponent().getClassName());
        // The booking is compared by number, since the extra is a deserialized copy and not the
        // same object.
        assertEquals(booking.number, ((BookingDetails) bookingScreen.getSerializableExtra("BOOKING_HISTORY_ITEM")).number);
        Intent vouchers = tap("push-12");
        assertEquals(ProfileDiscountListActivity.class.getName(), vouchers.getComponent().getClassName());
        assertEquals(ProfileDiscountListActivity.VOUCHERS, vouchers.getStringExtra(ProfileDiscountListActivity.DISCOUNT_LIST_TYPE));
    }

    @Test
    public void newPushTokenIsSentToTheBackend() {
        // The test checks the backend right away without within5s, so the token must reach it
        // before onNewToken returns.
        Robolectric.setupService(ClientFcmMessageService.class).onNewToken("fcm-token-42");

        assertTrue(backend.hasPushToken("fcm-token-42"));
    }
}
