package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Logs in a corporate caller with the account's auth field values (account number, caller,
 * PIN...), the caller's phone and email. When the server needs more fields, the response lists
 * them and nothing is stored. On a first login the credentials, the caller and the activation flag
 * are stored and required data can be loaded.
 */
public class LoginCorporateAction extends BaseLoginAction<CorporateLoginResponse> {
    /**
     * When set, only the new token is stored; credentials, caller and the activation flag are not
     * touched.
     */
    public boolean relogin;

    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    private List<AuthFieldValue> authFields;
    private String phone;
    private String email;
    private boolean loadRequiredData;
    private DeviceDto device = AppUtils.getDeviceInfo();

    public LoginCorporateAction(List<AuthFieldValue> authFields, String phone, String email, boolean loadRequiredData) {
        this.authFields = authFields;
        this.phone = phone;
        this.email = email;
        this.loadRequiredData = loadRequiredData;
    }

    @Override
    public CorporateLoginResponse execute(RestManager restManager) throws RestError {
        Preconditions.checkNotNull(device);
        Preconditions.checkState(ArrayUtils.isNotEmpty(authFields));

        CorporateLoginRequest request = new CorporateLoginRequest();
        request.device = device;
        request.authFields = authFields;
        request.phone = phone;
        request.email = email;

        CorporateLoginResponse loginResponse = restManager.getService(LoginRestService.class).loginCorporate(request);
        if (loginResponse != null && loginResponse.status == ResponseStatus.OK && loginResponse.token != null) {
            SharedPreferences.Editor encryptedPrefsEditor = encryptedPrefsProvider.getPrefs().edit();
            // The token is applied at once, so it persists even if later steps leave a non-OK
            // status.
            encryptedPrefsEditor.putString("LOGGED_IN_CORPORATE", loginResponse.token.toString()).apply();

            if (!relogin) {
                // The values the server accepted are kept to log in again (LoginAction reads the
                // CALLER value from PRIORITY_ACCOUNT_NAME).
                List<AuthFieldValue> values = ArrayUtils.isNotEmpty(loginResponse.authInfo) ? loginResponse.authInfo : authFields;
                for (AuthFieldValue value : values) {
                    if (value.key == null) {
                        continue;
                    }
                    switch (value.key) {
                        case ACCOUNT:
                            encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_ACCOUNT_NUMBER", value.value);
                            break;
                        case CALLER:
                            encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_NAME", value.value);
                            break;
                        case PIN:
                            encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_ACCOUNT_PIN", value.value);
                            break;
                    }
                }
                encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_MOBILE_PHONE", phone);
                encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_EMAIL", email);
                if (loginResponse.caller != null) {
                    encryptedPrefsEditor.putString("PRIORITY_ACCOUNT_CALLER_NAME", loginResponse.caller.name);
                }
                encryptedPrefsEditor.putBoolean("CORPORATE_PROFILE_ACTIVATED", true);

                if (loadRequiredData) {
                    BaseResponse loadResponse = loadRequiredData(CustomerType.CORPORATE);
                    if (loadResponse != null) {
                        loginResponse.status = loadResponse.status;
                        loginResponse.errorMessage = loadResponse.errorMessage;
                    }
                }

                // Credentials, caller and the activation flag are applied only when the final
                // status is still OK; the new customer becomes the active one.
                if (loginResponse.status == ResponseStatus.OK) {
                    encryptedPrefsEditor.apply();
                    prefs.edit().putString("LOGGED_IN_LAST_ACTIVE", CustomerType.CORPORATE.getId()).apply();
                }
            }
        }
        return loginResponse;
    }
}
