/*
 * Signs in a retail customer with a phone and password and records the session in encrypted
 * preferences. execute checks its inputs, posts a RetailLoginRequest with the device info, and on
 * an OK response carrying a token stores the token at once. Unless relogin is set it then stages
 * the phone, password, profile name and email and the activation flag, optionally runs
 * loadRequiredData, and writes the staged values only if the final status is still OK. The
 * response is returned in every case, null included.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.telsaria.china.log.Logger;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.rest.RestManager;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.LoginRestService;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;

import org.brooth.jeta.inject.Inject;

public class LoginRetailAction extends BaseLoginAction<RetailLoginResponse> {
    /**
     * When true, only the token is stored; credentials, profile details, the activation flag and
     * data loading are all skipped.
     */
    public boolean relogin;

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    @Inject
    protected SharedPreferences prefs;

    private String password;
    private String phone;
    /**
     * Device info is captured when the action object is built, not when execute runs.
     */
    private DeviceDto device = AppUtils.getDeviceInfo();
    private boolean loadRequiredData;

    /**
     * The two-argument form loads required data after a successful login.
     */
    public LoginRetailAction(String password, String phone) {
        this(password, phone, true);
    }

    public LoginRetailAction(String password, String phone, boolean loadRequiredData) {
        this.password = password;
        this.phone = phone;
        this.loadRequiredData = loadRequiredData;
    }

    @Override
    public RetailLoginResponse execute(RestManager restManager) throws RestError {
        // These checks throw before any request is sent: a null device, or a phone or password
        // that StringUtils.isNotEmpty rejects, stops execute.
        Preconditions.checkNotNull(device);
        Preconditions.checkState(StringUtils.isNotEmpty(phone));
        Preconditions.checkState(StringUtils.isNotEmpty(password));

        RetailLoginRequest request = new RetailLoginRequest();
        request.device = device;
        request.password = password;
        request.phone = phone;

        RetailLoginResponse loginResponse = restManager.getService(LoginRestService.class).loginRetail(request);
        if (loginResponse != null) {
            if (loginResponse.status == ResponseStatus.OK) {
                if (loginResponse.token != null) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    SharedPreferences.Editor encryptedPrefsEditor = encryptedPrefsProvider.getPrefs().edit();
                    // apply writes the token now, regardless of what follows; later puts on the
                    // same editor stay pending until its next apply.
                    encryptedPrefsEditor.putString("LOGGED_IN_RETAIL", loginResponse.token.toString()).apply();

                    if (!relogin) {
                        encryptedPrefsEditor.putString("INDIVIDUAL_PROFILE_MOBILE_PHONE", phone);
                        encryptedPrefsEditor.putString("INDIVIDUAL_PROFILE_PASSWORD", password);

                        // Only RestError is caught here; a failed profile details call is logged
                        // and login goes on without a stored name and email.
                        try {
                            LoadProfileDetailsRequest r = new LoadProfileDetailsRequest(CustomerType.RETAIL);
                            LoadProfileDetailsResponse loadProfileDetailsResponse = restManager.getService(ProfileRestService.class)
                                    .loadDetails(r);
                            if (loadProfileDetailsResponse != null && loadProfileDetailsResponse.status == ResponseStatus.OK) {
                                encryptedPrefsEditor.putString("INDIVIDUAL_PROFILE_NAME", loadProfileDetailsResponse.profile.name);
                                encryptedPrefsEditor.putString("INDIVIDUAL_PROFILE_EMAIL", loadProfileDetailsResponse.profile.email);
                            }
                        } catch (RestError e) {
                            Logger.INSTANCE.w("load profile details failed");
                        }

                        encryptedPrefsEditor.putBoolean("RETAIL_PROFILE_ACTIVATED", true);

                        if (loadRequiredData) {
                            BaseResponse loadResponse = loadRequiredData(CustomerType.RETAIL);
                            if (loadResponse != null) {
                                // The load status overwrites the login status, so a failed load
                                // makes the returned response non-OK even though the server
                                // accepted the login.
                                loginResponse.status = loadResponse.status;
                            }
                        }

                        // Pending credentials, profile details and the activation flag are written
                        // only when login and any data load both ended OK; otherwise the editor is
                        // discarded and only the token stays stored.
                        if (loginResponse.status == ResponseStatus.OK) {
                            prefsEditor.apply();
                            encryptedPrefsEditor.apply();
                        }
                    }
                }
            }
        }
        return loginResponse;
    }
}
