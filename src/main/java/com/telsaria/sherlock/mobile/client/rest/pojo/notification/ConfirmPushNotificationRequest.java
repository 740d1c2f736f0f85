package com.telsaria.sherlock.mobile.client.rest.pojo.notification;

/**
 * Confirms that the push message with this id was shown to the customer.
 */
public class ConfirmPushNotificationRequest {
    public String pushMessageId;
}
