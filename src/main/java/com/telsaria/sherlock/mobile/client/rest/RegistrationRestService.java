package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.LoadSherbookApiKeysRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.registration.LoadSherbookApiKeysResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Keys the app needs once it is registered.
 */
public interface RegistrationRestService {
    /**
     * Answers the Sherbook API public key and authentication token of the app.
     */
    @POST("/registration/apiKeys")
    LoadSherbookApiKeysResponse loadSherbookApiKeys(@Body LoadSherbookApiKeysRequest request) throws RestError;
}
