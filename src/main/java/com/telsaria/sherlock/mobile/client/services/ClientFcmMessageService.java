package com.telsaria.sherlock.mobile.client.services;

import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.gcm.FcmMessageService;
import com.telsaria.sherlock.mobile.client.actions.notification.UpdatePushTokenAction;

import org.brooth.jeta.inject.Inject;

/**
 * The client's push service: messages are handled as by {@link FcmMessageService}; a new token of
 * the installation is sent to the server.
 */
public class ClientFcmMessageService extends FcmMessageService {
    @Inject
    protected ActionExecutor actionExecutor;

    /**
     * Runs on the messaging service's background thread, so the call is made in place. A failed
     * call is only logged by the action.
     */
    @Override
    public void sendTokenToServer(String token) {
        actionExecutor.execute(new UpdatePushTokenAction(token));
    }
}
