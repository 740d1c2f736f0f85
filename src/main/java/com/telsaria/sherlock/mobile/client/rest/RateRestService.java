package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.rate.ConfirmSurveyRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Ratings of finished bookings.
 */
public interface RateRestService {
    /**
     * Stores the customer's survey of the finished booking (rating or skip, comment, tip).
     */
    @POST("/rate/survey")
    BaseResponse confirmSurvey(@Body ConfirmSurveyRequest request) throws RestError;
}
