package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.CompleteAccountCreationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.CompleteAccountCreationResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.DeletePayPalAccountRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.LoadPayPalAccountsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.LoadPayPalAccountsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.paypal.StartAccountCreationResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * PayPal accounts linked to the customers.
 */
public interface PayPalRestService {
    /**
     * Answers the PayPal accounts linked to the logged-in customer of the type.
     */
    @POST("/paypal/list")
    LoadPayPalAccountsResponse loadAccounts(@Body LoadPayPalAccountsRequest request) throws RestError;

    /**
     * Unlinks the PayPal account with the server id from the customer.
     */
    @POST("/paypal/delete")
    BaseResponse deleteAccount(@Body DeletePayPalAccountRequest request) throws RestError;

    /**
     * Finishes linking a PayPal account with the parameters PayPal returned at the end of its
     * pages; answers the linked account.
     */
    @POST("/paypal/complete")
    CompleteAccountCreationResponse completeAccountCreation(@Body CompleteAccountCreationRequest request) throws RestError;

    /**
     * Answers PayPal's page that links an account to the customer.
     */
    @POST("/paypal/start")
    StartAccountCreationResponse startAccountCreation(@Body StartAccountCreationRequest request) throws RestError;
}
