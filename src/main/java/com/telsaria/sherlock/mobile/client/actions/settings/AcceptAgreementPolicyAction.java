/*
 * Sends one acceptance request for the customer types currently logged in and returns the server's
 * response unchanged, storing nothing locally.
 */
package com.telsaria.sherlock.mobile.client.actions.settings;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.SettingsRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.AcceptAgreementPolicyRequest;

/**
 * Tells the server that the logged-in customers accept the current privacy policy and terms.
 */
public class AcceptAgreementPolicyAction extends ClientRestAction<BaseResponse> {

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        AcceptAgreementPolicyRequest request = new AcceptAgreementPolicyRequest();
        // The customer types are read from the login state at call time, so the request covers
        // every type logged in when the action runs.
        request.customerTypes = ProfileUtils.getLoginCustomerTypes();
        return restManager.getService(SettingsRestService.class).acceptAgreementPolicy(request);
    }
}
