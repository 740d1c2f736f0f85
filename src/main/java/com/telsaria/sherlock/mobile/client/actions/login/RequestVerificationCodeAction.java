package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeResponse;

/**
 * Has the server send a one-time code by SMS to the phone, to register it or to recover its
 * password. The answer says after how many seconds another code may be asked for.
 */
public class RequestVerificationCodeAction extends ClientRestAction<VerificationCodeResponse> {

    private String phone;

    public RequestVerificationCodeAction(String phone) {
        this.phone = phone;
    }

    @Override
    public VerificationCodeResponse execute(ClientRestManager restManager) throws RestError {
        VerificationCodeRequest request = new VerificationCodeRequest();
        request.device = AppUtils.getDeviceInfo();
        request.phone = phone;
        return restManager.getService(LoginRestService.class).requestVerificationCode(request);
    }
}
