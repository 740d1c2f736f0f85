/*
 * Fetches the referral data for one customer type, reusing LoadProfileDetailsRequest as the
 * request body. On an OK status it writes the code, the invited-friends count and the earned
 * amount in a single edit. The response is returned to the caller.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadReferralProgramResponse;

/**
 * Loads the customer's referral code and statistics and stores them where the referral screens
 * read them: REFERRAL_CODE, REFERRAL_INVITED_FRIENDS, REFERRAL_EARNED (a missing code or earning
 * removes the stored one).
 */
public class LoadReferralProgramAction extends ClientRestAction<LoadReferralProgramResponse> {

    private CustomerType customerType;

    public LoadReferralProgramAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadReferralProgramResponse execute(ClientRestManager restManager) throws RestError {
        LoadReferralProgramResponse response = restManager.getService(ProfileRestService.class)
                .loadReferralProgram(new LoadProfileDetailsRequest(customerType));
        // The three values go through one editor and are applied once, so they are committed
        // together from the same response. The count is stored as an int and the earned amount as
        // the string the server sent.
        if (response.status == ResponseStatus.OK) {
            prefs.edit().putString("REFERRAL_CODE", response.referralCode)
                    .putInt("REFERRAL_INVITED_FRIENDS", response.invitedFriends)
                    .putString("REFERRAL_EARNED", response.earned)
                    .apply();
        }
        return response;
    }
}
