/*
 * Posts the device description to the login service as an anonymous login. An OK answer with a
 * token stores the token's string form in the plain preferences. Unlike the corporate login, it
 * loads no required data and writes no encrypted preferences, and the response is returned
 * whatever its status.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.AnonymousLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.AnonymousLoginResponse;

import org.brooth.jeta.inject.Inject;

/**
 * Opens a session for the device without a customer account (CustomerType.ANONYMOUS). The token
 * is kept in the preferences under {@value #LOGGED_IN_ANONYMOUS}.
 */
public class LoginAnonymousAction extends BaseLoginAction<AnonymousLoginResponse> {

    public static final String LOGGED_IN_ANONYMOUS = "LOGGED_IN_ANONYMOUS";

    @Inject
    protected SharedPreferences prefs;

    /**
     * The device info is read when the action object is built, not when it runs; if it was null,
     * execute stops at checkNotNull with a NullPointerException before any request.
     */
    private DeviceDto device = AppUtils.getDeviceInfo();

    @Override
    public AnonymousLoginResponse execute(RestManager restManager) throws RestError {
        Preconditions.checkNotNull(device);

        AnonymousLoginRequest request = new AnonymousLoginRequest();
        request.device = device;

        AnonymousLoginResponse response = restManager.getService(LoginRestService.class).loginAnonymous(request);
        if (response != null && response.status == ResponseStatus.OK && response.token != null) {
            prefs.edit().putString(LOGGED_IN_ANONYMOUS, response.token.toString()).apply();
        }
        return response;
    }
}
