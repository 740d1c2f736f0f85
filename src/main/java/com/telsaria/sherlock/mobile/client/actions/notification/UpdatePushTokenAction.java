/*
 * Sends a new push token to the server. The token is wrapped in a PushTokenRequest for
 * DeviceRestService.updatePushToken, and the server's BaseResponse is returned unchecked.
 */
package com.telsaria.sherlock.mobile.client.actions.notification;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DeviceRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.device.PushTokenRequest;

/**
 * Sends the installation's new push token to the server, so push messages reach this device.
 */
public class UpdatePushTokenAction extends ClientRestAction<BaseResponse> {

    /**
     * Sent as given, with no check for null or empty here.
     */
    private String token;

    public UpdatePushTokenAction(String token) {
        this.token = token;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        PushTokenRequest request = new PushTokenRequest();
        request.token = token;
        // RestError from the call propagates to the caller.
        return restManager.getService(DeviceRestService.class).updatePushToken(request);
    }
}
