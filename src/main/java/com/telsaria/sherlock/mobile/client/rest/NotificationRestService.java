package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.notification.ConfirmPushNotificationRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Push notifications.
 */
public interface NotificationRestService {
    /**
     * Records that the push message with the id reached the customer.
     */
    @POST("/notification/confirm")
    BaseResponse confirm(@Body ConfirmPushNotificationRequest request) throws RestError;
}
