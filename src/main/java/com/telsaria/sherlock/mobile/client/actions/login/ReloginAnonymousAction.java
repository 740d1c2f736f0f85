/*
 * Renews the anonymous session when prefs hold the marker of an earlier anonymous login:
 * LoginAnonymousAction runs through executeAction, toReloginResponse turns its result into a
 * ReloginResponse, and a refused login removes the marker.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.AnonymousLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ReloginResponse;

/**
 * Renews the anonymous session of the device; a refused device has problems and loses its stored
 * token.
 */
public class ReloginAnonymousAction extends ReloginAction {

    @Override
    public ReloginResponse execute(RestManager restManager) throws RestError {
        // With no marker there is nothing to renew, so the answer has problems and no request is
        // made.
        if (!prefs.contains(LoginAnonymousAction.LOGGED_IN_ANONYMOUS)) {
            return noCredentials();
        }

        RestActionResult<AnonymousLoginResponse> loginResult = executeAction(new LoginAnonymousAction());
        AnonymousLoginResponse loginResponse = loginResult.value;
        // The device counts as logged in only with an OK status and a non-null token. A failed
        // call is thrown from here, so the marker is kept on network errors.
        ReloginResponse response = toReloginResponse(loginResult,
                loginResponse != null && loginResponse.status == ResponseStatus.OK && loginResponse.token != null);
        if (response.hasProblems) {
            prefs.edit().remove(LoginAnonymousAction.LOGGED_IN_ANONYMOUS).apply();
        }
        return response;
    }
}
