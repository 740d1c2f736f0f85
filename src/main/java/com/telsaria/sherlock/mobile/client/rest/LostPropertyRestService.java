package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertiesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertyRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Items the customer reports lost in a booking.
 */
public interface LostPropertyRestService {

    /**
     * The booking's reports, each with its id, text, date and status (LOST until found, FOUND,
     * later finished states).
     */
    @POST("/lostProperty/list")
    LostPropertiesResponse load(@Body BookingRequest request) throws RestError;

    /**
     * A new report of the booking with the given text, dated now, status LOST.
     */
    @POST("/lostProperty/add")
    BaseResponse add(@Body LostPropertyRequest request) throws RestError;

    /**
     * Replaces the text of the report propertyId of the booking.
     */
    @POST("/lostProperty/edit")
    BaseResponse edit(@Body LostPropertyRequest request) throws RestError;

    /**
     * Removes the report propertyId of the booking.
     */
    @POST("/lostProperty/remove")
    BaseResponse remove(@Body LostPropertyRequest request) throws RestError;
}
