package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerifyCodeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;

/**
 * Sends the one-time code the customer received for the phone. A right code logs in the retail
 * customer of the phone (a new phone is registered): the token and the phone are stored, with the
 * profile name and email when the customer has them, and the required data is loaded. The profile
 * counts as activated only once a password is set (ChangeProfilePasswordAction), since logging in
 * again needs it.
 */
public class VerifyCodeAction extends BaseLoginAction<RetailLoginResponse> {

    // No metacode injects this class's own fields: the provider comes from the app scope.
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider = (EncryptedSharedPreferencesProvider)
            MetaHelper.appMetaScope().getMetaProducer(EncryptedSharedPreferencesProvider.class).getInstance();

    private String phone;
    private String code;

    public VerifyCodeAction(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    @Override
    public RetailLoginResponse execute(RestManager restManager) throws RestError {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.device = AppUtils.getDeviceInfo();
        request.phone = phone;
        request.code = code;

        RetailLoginResponse loginResponse = restManager.getService(LoginRestService.class).verifyCode(request);
        if (loginResponse != null && loginResponse.status == ResponseStatus.OK && loginResponse.token != null) {
            SharedPreferences.Editor encryptedPrefsEditor = encryptedPrefsProvider.getPrefs().edit();
            encryptedPrefsEditor.putString("LOGGED_IN_RETAIL", loginResponse.token.toString());
            encryptedPrefsEditor.putString("INDIVIDUAL_PROFILE_MOBILE_PHONE", phone);
            encryptedPrefsEditor.apply();

            try {
                LoadProfileDetailsResponse detailsResponse = restManager.getService(ProfileRestService.class)
                        .loadDetails(new LoadProfileDetailsRequest(CustomerType.RETAIL));
                if (detailsResponse != null && detailsResponse.status == ResponseStatus.OK && detailsResponse.profile != null) {
                    encryptedPrefsProvider.getPrefs().edit()
                            .putString("INDIVIDUAL_PROFILE_NAME", detailsResponse.profile.name)
                            .putString("INDIVIDUAL_PROFILE_EMAIL", detailsResponse.profile.email)
                            .apply();
                }
            } catch (RestError e) {
                Logger.INSTANCE.w("load profile details failed");
            }

            BaseResponse loadResponse = loadRequiredData(CustomerType.RETAIL);
            if (loadResponse != null) {
                loginResponse.status = loadResponse.status;
                loginResponse.errorMessage = loadResponse.errorMessage;
            }
        }
        return loginResponse;
    }
}
