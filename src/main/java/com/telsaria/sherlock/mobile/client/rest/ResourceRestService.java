package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.resources.LoadResourceResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Images the app shows.
 */
public interface ResourceRestService {
    /**
     * Answers the driver photo with the id, base64-encoded.
     */
    @POST("/resource/driverPhoto")
    LoadResourceResponse loadDriverPhoto(@Body LoadResourceRequest request) throws RestError;

    /**
     * Answers the image of the service (car class) with the server id, base64-encoded.
     */
    @POST("/resource/serviceImage")
    LoadResourceResponse loadServiceImage(@Body LoadResourceRequest request) throws RestError;
}
