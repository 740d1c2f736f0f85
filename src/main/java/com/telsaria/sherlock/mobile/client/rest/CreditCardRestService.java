package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.DeleteCreditCardRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.credit_card.SaveCreditCardResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Credit cards saved in the customers' profiles.
 */
public interface CreditCardRestService {
    /**
     * Saves the card the provider token stands for to the customer's profile; answers the card and,
     * when the card must be confirmed first, the provider's page to open.
     */
    @POST("/creditCard/save")
    SaveCreditCardResponse saveCreditCard(@Body SaveCreditCardRequest request) throws RestError;

    /**
     * Removes the card with the server id from the customer's profile.
     */
    @POST("/creditCard/delete")
    BaseResponse deleteCreditCard(@Body DeleteCreditCardRequest request) throws RestError;
}
