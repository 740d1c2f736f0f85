package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.device.PushTokenRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The device the app runs on.
 */
public interface DeviceRestService {
    /**
     * Keeps the push token for the device of the X-Device-Id header (replacing an earlier one);
     * pushes for the customers logged in on that device (their token headers) go to it.
     */
    @POST("/device/pushToken")
    BaseResponse updatePushToken(@Body PushTokenRequest request) throws RestError;
}
