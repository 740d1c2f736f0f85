/*
 * Requests the pre-login settings of an organisation, sending its id and the device info, and
 * returns the response unchanged. On an OK response with initial settings present, the two page
 * addresses are saved to the app's shared preferences; nothing else from the response is stored
 * here.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import android.content.SharedPreferences;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.AppUtils;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;

/**
 * Loads the settings shown before login for the organisation: whether the policy must be
 * accepted, the policy and terms pages and how the add-card screen is offered.
 */
public class LoadInitialSettingsAction extends ClientRestAction<InitialSettingsResponse> {

    /**
     * Id of the organisation whose settings are requested; it is passed to the request as it is.
     */
    private String organizationId;

    public LoadInitialSettingsAction(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public InitialSettingsResponse execute(ClientRestManager restManager) throws RestError {
        InitialSettingsRequest request = new InitialSettingsRequest();
        request.organizationId = organizationId;
        request.device = AppUtils.getDeviceInfo();
        InitialSettingsResponse response = restManager.getService(SettingsRestService.class).loadInitialSettings(request);
        if (response != null && response.status == ResponseStatus.OK && response.initialSettings != null) {
            // The customer service screen opens these pages.
            ((SharedPreferences) MetaHelper.appMetaScope().getMetaProducer(SharedPreferences.class).getInstance()).edit()
                    .putString("PRIVACY_POLICY_URL", response.initialSettings.privacyPolicyUrl)
                    .putString("TERMS_AND_CONDITION_URL", response.initialSettings.termsAndConditionUrl)
                    .apply();
        }
        return response;
    }
}
