/*
 * Fetches the profile details for one customer type and returns the server response directly,
 * storing nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ProfileRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;

/**
 * Loads the profile details (name, email, notification settings) of the logged-in customer of the
 * type. Nothing is stored.
 */
public class LoadProfileDetailsAction extends ClientRestAction<LoadProfileDetailsResponse> {

    private CustomerType customerType;

    public LoadProfileDetailsAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public LoadProfileDetailsResponse execute(ClientRestManager restManager) throws RestError {
        // The request is built from the customer type alone. LoadReferralProgramAction uses the
        // same request type. A null or failed response reaches the caller unchanged.
        return restManager.getService(ProfileRestService.class).loadDetails(new LoadProfileDetailsRequest(customerType));
    }
}
