/*
 * Asks the server to remove the retail profile. On an OK response it runs LogoutAction through the
 * injected executor and deletes the stored mobile phone from the encrypted preferences. The
 * response is returned whatever its status.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.google.common.collect.Lists;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.actions.login.LogoutAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.RemoveProfileRequest;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes the account of the logged-in retail customer. When the server has deleted it, the
 * customer is logged out here (the server has already ended the session) and the stored phone is
 * forgotten too.
 */
public class RemoveProfileRestAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected ActionExecutor executor;
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        RemoveProfileRequest request = new RemoveProfileRequest();
        request.customerType = CustomerType.RETAIL;

        BaseResponse response = restManager.getService(ProfileRestService.class).removeProfile(request);
        if (response != null && response.status == ResponseStatus.OK) {
            // Only the retail customer type is passed to LogoutAction, so other customer types are
            // not included in this logout.
            executor.execute(new LogoutAction(Lists.newArrayList(CustomerType.RETAIL), true));
            // The mobile phone is kept in the encrypted preferences rather than the plain ones, so
            // it is removed through the provider's prefs.
            encryptedPrefsProvider.getPrefs().edit().remove("INDIVIDUAL_PROFILE_MOBILE_PHONE").apply();
        }
        return response;
    }
}
