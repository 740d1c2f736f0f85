package com.telsaria.sherlock.mobile.client.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.telsaria.sherlock.mobile.client.host.AppTestBase;
import com.telsaria.sherlock.mobile.client.services.ClientFcmMessageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

/**
 * Push messages reaching ClientFcmMessageService as Firebase hands them over: shown as notifications by App and
 * confirmed to the backend; a new push token is sent to the backend.
 */
public class PushNotificationTest extends AppTestBase {

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void receive(String type, String payload) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("payload", payload);
        Robolectric.setupService(ClientFcmMessageService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static boolean within5s(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
            Thread.sleep(50);
        return condition.getAsBoolean();
    }

    @Test
    public void driverChatPushIsNotifiedAndConfirmed() throws InterruptedException {
        receive("1", "{\"pushMessageId\":\"push-7\",\"alert\":\"I am outside the main entrance\",\"title\":\"James\"}");

        Notification notification = notifications().getNotification("push-7".hashCode());
        assertEquals("I am outside the main entrance", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("James", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notification.contentIntent);
        assertTrue(within5s(() -> backend.pushConfirmed("push-7")));
    }

    @Test
    public void pushWithoutAlertOrOfUnknownTypeShowsNothing() throws InterruptedException {
        receive("1", "{\"pushMessageId\":\"push-8\"}");
        receive("99", "{\"pushMessageId\":\"push-9\",\"alert\":\"Unknown\"}");
        receive("1", "{\"pushMessageId\":\"push-10\",\"alert\":\"Shown\"}");

        assertEquals(1, notifications().size());
        assertTrue(within5s(() -> backend.pushConfirmed("push-10")));
        assertFalse(backend.pushConfirmed("push-8") || backend.pushConfirmed("push-9"));
    }

    @Test
    public void newPushTokenIsSentToTheBackend() {
        Robolectric.setupService(ClientFcmMessageService.class).onNewToken("fcm-token-42");

        assertTrue(backend.hasPushToken("fcm-token-42"));
    }
}
