package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangePasswordRequest;

import org.brooth.jeta.inject.Inject;

/**
 * Sets a new password of the logged-in retail customer. When the server accepts it, it is stored
 * for logging in again, and the retail profile counts as activated; a profile activated here (after
 * a registration or a password recovery) becomes the active customer.
 */
public class ChangeProfilePasswordAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected SharedPreferences prefs;

    private String newPassword;

    public ChangeProfilePasswordAction(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.customerType = CustomerType.RETAIL;
        request.password = newPassword;

        BaseResponse response = restManager.getService(ProfileRestService.class).changePassword(request);
        if (response != null && response.status == ResponseStatus.OK) {
            SharedPreferences encryptedPrefs = encryptedPrefsProvider.getPrefs();
            boolean activated = encryptedPrefs.contains("RETAIL_PROFILE_ACTIVATED");
            encryptedPrefs.edit()
                    .putString("INDIVIDUAL_PROFILE_PASSWORD", newPassword)
                    .putBoolean("RETAIL_PROFILE_ACTIVATED", true)
                    .apply();
            if (!activated) {
                prefs.edit().putString("LOGGED_IN_LAST_ACTIVE", CustomerType.RETAIL.getId()).apply();
            }
        }
        return response;
    }
}
