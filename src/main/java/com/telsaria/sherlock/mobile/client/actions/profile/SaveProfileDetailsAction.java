/*
 * Sends the edited name, email and notification settings for one customer type. On an OK response
 * it copies the name and email into the encrypted preferences. The ProfileDto is created through
 * the injected MetaFactory and filled from the constructor values. Retail values go to the
 * individual profile keys, and any other customer type goes to the priority account keys.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.SharedPreferences;

import com.telsaria.china.prefs.EncryptedSharedPreferencesProvider;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.SaveProfileDetailsRequest;

import org.brooth.jeta.inject.Inject;

/**
 * Saves the name, email and notification settings of the logged-in customer of the type (null
 * notifications leave them as they are). The saved name and email are stored as the profile's
 * (retail) or the caller's (corporate).
 */
public class SaveProfileDetailsAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected EncryptedSharedPreferencesProvider encryptedPrefsProvider;
    /**
     * Provides a new ProfileDto on each call. Whoever supplies this factory chooses the DTO's
     * concrete class.
     */
    @Inject
    protected MetaFactory factory;

    private CustomerType customerType;
    private String name;
    private String email;
    private NotificationSettingsDto notifications;

    public SaveProfileDetailsAction(CustomerType customerType, String name, String email, NotificationSettingsDto notifications) {
        this.customerType = customerType;
        this.name = name;
        this.email = email;
        this.notifications = notifications;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ProfileDto profile = factory.createProfileDto();
        profile.name = name;
        profile.email = email;
        profile.notifications = notifications;

        SaveProfileDetailsRequest request = new SaveProfileDetailsRequest();
        request.customerType = customerType;
        request.profile = profile;

        BaseResponse response = restManager.getService(ProfileRestService.class).saveDetails(request);
        if (response != null && response.status == ResponseStatus.OK) {
            // Nothing is written locally unless the server accepted the save, so a rejected save
            // leaves the stored name and email unchanged.
            SharedPreferences.Editor editor = encryptedPrefsProvider.getPrefs().edit();
            if (customerType == CustomerType.RETAIL) {
                editor.putString("INDIVIDUAL_PROFILE_NAME", name);
                editor.putString("INDIVIDUAL_PROFILE_EMAIL", email);
            } else {
                editor.putString("PRIORITY_ACCOUNT_CALLER_NAME", name);
                editor.putString("PRIORITY_ACCOUNT_EMAIL", email);
            }
            // A single apply commits the name and email together.
            editor.apply();
        }
        return response;
    }

    /**
     * Creates the DTO that is sent in the request. It is injected into the action instead of being
     * created with new.
     */
    public interface MetaFactory {
        ProfileDto createProfileDto();
    }
}
