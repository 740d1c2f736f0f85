package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.ReloginResponse;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the actions that log a stored customer in again (after the server answered 401/403).
 * The answer tells whether the server refused the stored customer (hasProblems).
 */
public abstract class ReloginAction extends BaseLoginAction<ReloginResponse> {

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    /**
     * A failed call throws its error, so the caller sees a network or server error rather than a
     * refused customer. An answer that is not OK or carries no token means the customer was
     * refused; its errorMessage is passed on.
     */
    protected ReloginResponse toReloginResponse(RestActionResult<? extends BaseResponse> loginResult, boolean loggedIn) throws RestError {
        if (!loginResult.isSuccessful()) {
            throw loginResult.getError();
        }
        ReloginResponse response = new ReloginResponse();
        response.hasProblems = !loggedIn;
        if (loginResult.value != null) {
            response.errorMessage = loginResult.value.errorMessage;
            if (loginResult.value.status != ResponseStatus.OK) {
                response.status = loginResult.value.status;
            }
        }
        return response;
    }

    /**
     * The answer when there is nothing stored to log in with.
     */
    protected ReloginResponse noCredentials() {
        ReloginResponse response = new ReloginResponse();
        response.hasProblems = true;
        return response;
    }
}
