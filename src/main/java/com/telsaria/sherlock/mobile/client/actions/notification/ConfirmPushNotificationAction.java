/*
 * Confirms to the server that a push message was shown. The message id goes into a
 * ConfirmPushNotificationRequest for NotificationRestService.confirm, and the BaseResponse is
 * returned without checking its status.
 */
package com.telsaria.sherlock.mobile.client.actions.notification;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.NotificationRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.notification.ConfirmPushNotificationRequest;

/**
 * Tells the server that the push message with this id was shown to the customer.
 */
public class ConfirmPushNotificationAction extends ClientRestAction<BaseResponse> {

    /**
     * The id the push message carried, sent unchanged with no check for null or empty.
     */
    private String pushMessageId;

    public ConfirmPushNotificationAction(String pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ConfirmPushNotificationRequest request = new ConfirmPushNotificationRequest();
        request.pushMessageId = pushMessageId;
        // Call failures propagate as RestError.
        return restManager.getService(NotificationRestService.class).confirm(request);
    }
}
