package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneResponse;

/**
 * Asks whether a retail customer is registered with the phone (full international number): a
 * registered phone goes on to the password, a new one to the registration.
 */
public class CheckPhoneAction extends ClientRestAction<CheckPhoneResponse> {

    private String phone;

    public CheckPhoneAction(String phone) {
        this.phone = phone;
    }

    @Override
    public CheckPhoneResponse execute(ClientRestManager restManager) throws RestError {
        CheckPhoneRequest request = new CheckPhoneRequest();
        request.phone = phone;
        return restManager.getService(LoginRestService.class).checkPhone(request);
    }
}
