/*
 * Sends the parameters returned by PayPal's pages to the PayPal service as the last step of
 * linking, and stores the linked account locally under the requested customer type. The account is
 * stored only on an OK response that carries one. The response goes back to the caller whether or
 * not anything was stored.
 */
package com.telsaria.sherlock.mobile.client.actions.paypal;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.PayPalRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.CompleteAccountCreationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.CompleteAccountCreationResponse;

import java.sql.SQLException;
import java.util.Map;

import org.brooth.jeta.inject.Inject;

/**
 * Finishes linking a PayPal account to the customer type with the parameters PayPal's pages
 * returned (RedirectActivity's REDIRECT_RESPONSE_PARAMS). The linked account is stored among the
 * available ones.
 */
public class CompleteAccountCreationAction extends ClientRestAction<CompleteAccountCreationResponse> {

    @Inject
    protected DbManager dbManager;

    /**
     * Sent with the request and then written onto the stored account, so that queryAvailable,
     * which filters by customer type, finds the account later.
     */
    private CustomerType customerType;
    private Map<String, String> params;

    public CompleteAccountCreationAction(CustomerType customerType, Map<String, String> params) {
        this.customerType = customerType;
        this.params = params;
    }

    @Override
    public CompleteAccountCreationResponse execute(ClientRestManager restManager) throws RestError {
        CompleteAccountCreationRequest request = new CompleteAccountCreationRequest();
        request.customerType = customerType;
        request.params = params;

        CompleteAccountCreationResponse response = restManager.getService(PayPalRestService.class).completeAccountCreation(request);
        // All three checks are needed. A null response, a non-OK status, or an OK status without
        // an account stores nothing, and the response is still returned.
        if (response != null && response.status == ResponseStatus.OK && response.payPalAccount != null) {
            PayPalAccount account = response.payPalAccount;
            account.customerType = customerType;
            try {
                dbManager.getDao(PayPalAccount.class).create(account);
            } catch (SQLException e) {
                // A failed insert becomes an unchecked exception because execute can only declare
                // RestError. By this point the server has already linked the account.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
