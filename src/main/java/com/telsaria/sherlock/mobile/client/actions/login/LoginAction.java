/*
 * Logs the stored retail and corporate profiles back in and merges the outcome into one
 * BaseResponse. execute reads activation flags from the encrypted preferences, runs the matching
 * login calls through executeAction, then checks the retail result before the corporate one. A
 * rejected or token-less result removes that profile's logged-in key, and an accepted one triggers
 * loadRequiredData for its customer type. Either login helper throws the RestError of a failed
 * action, which aborts execute before any result is examined.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;

import org.brooth.jeta.inject.Inject;

public class LoginAction extends BaseLoginAction<BaseResponse> {

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Inject
    protected SharedPreferences prefs;

    /**
     * Both logins run before either result is checked, so the corporate call is made whenever its
     * flag exists, even if the retail result later turns out non-OK.
     */
    @Override
    public BaseResponse execute(RestManager restManager) throws RestError {
        BaseResponse response = new BaseResponse();
        SharedPreferences.Editor prefsEditor = encryptedPrefsProvider.getPrefs().edit();
        RestActionResult<RetailLoginResponse> retailLoginResponseResult = null;
        RestActionResult<CorporateLoginResponse> corpLoginResponseResult = null;
        // A profile is attempted only when its activation key is present; the stored value itself
        // is not read. If neither key exists, both results stay null and the fresh response is
        // returned unchanged.
        if (encryptedPrefsProvider.getPrefs()
                .contains("RETAIL_PROFILE_ACTIVATED")) {
            retailLoginResponseResult = loginRetail();
        }
        if (encryptedPrefsProvider.getPrefs()
                .contains("CORPORATE_PROFILE_ACTIVATED")) {
            corpLoginResponseResult = loginCorporate();
        }
        if (retailLoginResponseResult != null) {
            RetailLoginResponse retailLoginResponse = retailLoginResponseResult.value;
            if (retailLoginResponse != null) {
                // A non-OK retail status is copied into the combined response with its error
                // message, which also keeps the corporate block below from running.
                if (retailLoginResponse.status != ResponseStatus.OK) {
                    response.status = retailLoginResponse.status;
                    response.errorMessage = retailLoginResponse.errorMessage;
                    prefsEditor.remove("LOGGED_IN_RETAIL").apply();
                } else if (retailLoginResponse.token == null) {
                    prefsEditor.remove("LOGGED_IN_RETAIL").apply();
                } else {
                    // loginRetail passes false for data loading to LoginRetailAction, so loading
                    // happens here instead; a null load response keeps the current status.
                    BaseResponse loadResponse = loadRequiredData(CustomerType.RETAIL);
                    if (loadResponse != null) {
                        response.status = loadResponse.status;
                    }
                }
            }
        }
        // The corporate result counts only while the combined status is still OK; after a retail
        // error, the corporate outcome is not reported and its logged-in key is left untouched.
        if (response.status == ResponseStatus.OK && corpLoginResponseResult != null) {
            CorporateLoginResponse corpLoginResponse = corpLoginResponseResult.value;
            if (corpLoginResponse != null) {
                if (corpLoginResponse.status != ResponseStatus.OK) {
                    response.status = corpLoginResponse.status;
                    response.errorMessage = corpLoginResponse.errorMessage;
                    prefsEditor.remove("LOGGED_IN_CORPORATE").apply();
                } else if (corpLoginResponse.caller == null && corpLoginResponse.authInfo == null && corpLoginResponse.loginFields == null) {
                    prefsEditor.remove("LOGGED_IN_CORPORATE").apply();
                } else {
                    BaseResponse loadResponse = loadRequiredData(CustomerType.CORPORATE);
                    if (loadResponse != null) {
                        response.status = loadResponse.status;
                    }
                }
            }
        }
        return response;
    }

    /**
     * Builds the corporate auth fields from the stored priority account number, name and PIN; any
     * missing key comes through as null.
     */
    public RestActionResult<CorporateLoginResponse> loginCorporate() throws RestError {
        String primaryAccountNumber = encryptedPrefsProvider.getPrefs()
                .getString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", null);
        String corpName = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_NAME", null);
        String corpPin = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_ACCOUNT_PIN", null);
        String email = encryptedPrefsProvider.getPrefs().getString("PRIORITY_ACCOUNT_EMAIL", null);
        String phone = encryptedPrefsProvider.getPrefs()
                .getString("PRIORITY_ACCOUNT_MOBILE_PHONE", null);

        RestActionResult<CorporateLoginResponse> loginResult = executeAction(new LoginCorporateAction(
                ProfileUtils.buildCorporateAuthFields(primaryAccountNumber, corpName, corpPin),
                phone,
                email,
                false));
        if (!loginResult.isSuccessful()) {
            throw loginResult.getError();
        }

        return loginResult;
    }

    /**
     * An absent password reaches LoginRetailAction as null and an absent phone as an empty string;
     * the false argument only turns off that action's own data loading.
     */
    private RestActionResult<RetailLoginResponse> loginRetail() throws RestError {
        String password = encryptedPrefsProvider.getPrefs()
                .getString("INDIVIDUAL_PROFILE_PASSWORD", null);
        String phone = encryptedPrefsProvider.getPrefs()
                .getString("INDIVIDUAL_PROFILE_MOBILE_PHONE", "");
        RestActionResult<RetailLoginResponse> loginResult = executeAction(new LoginRetailAction(password, phone, false));
        if (!loginResult.isSuccessful()) {
            throw loginResult.getError();
        }
        return loginResult;
    }
}
