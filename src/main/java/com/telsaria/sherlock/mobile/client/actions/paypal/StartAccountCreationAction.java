/*
 * Asks the PayPal service to start linking an account for one customer type and returns the
 * response unchanged. Nothing is stored. CompleteAccountCreationAction finishes the link with the
 * parameters that come back from PayPal's pages.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.PayPalRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationResponse;

/**
 * Asks for PayPal's page that links an account to the customer type (opened in RedirectActivity).
 */
public class StartAccountCreationAction extends ClientRestAction<StartAccountCreationResponse> {

    private CustomerType customerType;

    public StartAccountCreationAction(CustomerType customerType) {
        this.customerType = customerType;
    }

    @Override
    public StartAccountCreationResponse execute(ClientRestManager restManager) throws RestError {
        StartAccountCreationRequest request = new StartAccountCreationRequest();
        request.customerType = customerType;
        // A null or non-OK response reaches the caller as it is, and the caller has to check it.
        return restManager.getService(PayPalRestService.class).startAccountCreation(request);
    }
}
