package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.complaint.CreateComplaintRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Complaints about bookings.
 */
public interface ComplaintRestService {
    /**
     * Files the customer's complaint about the booking.
     */
    @POST("/complaint/create")
    BaseResponse createComplaint(@Body CreateComplaintRequest request) throws RestError;
}
