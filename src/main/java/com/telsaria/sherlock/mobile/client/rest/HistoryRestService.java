package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingVersionResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DriverPositionRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DriverPositionResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.HistoryRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The customer's bookings once made: history, one booking's details, version and driver, and
 * what can be done with a booking afterwards (hide, favourite).
 */
public interface HistoryRestService {

    /**
     * All bookings of the customer types that are not hidden, with their details, latest pickup
     * time first.
     */
    @POST("/history/list")
    DetailedBookingsResponse loadHistory(@Body HistoryRequest request) throws RestError;

    /**
     * The booking's details as the server keeps them now.
     */
    @POST("/history/details")
    BookingDetailsResponse loadDetails(@Body BookingRequest request) throws RestError;

    /**
     * The booking's current version.
     */
    @POST("/history/version")
    BookingVersionResponse getVersion(@Body BookingRequest request) throws RestError;

    /**
     * The position of the booking's driver, the last stop passed and, when asked, the driver's
     * route on from there.
     */
    @POST("/history/driverPosition")
    DriverPositionResponse getDriverPosition(@Body DriverPositionRequest request) throws RestError;

    /**
     * Hides the booking: it no longer comes in the history list.
     */
    @POST("/history/hide")
    BaseResponse hide(@Body BookingRequest request) throws RestError;

    /**
     * Marks the booking as a favourite under the name; OPERATION_UNAVAILABLE when the customer
     * has another favourite of that name.
     */
    @POST("/history/createFavourite")
    CreateFavouriteBookingResponse createFavourite(@Body CreateFavouriteBookingRequest request) throws RestError;

    /**
     * The booking is no longer a favourite.
     */
    @POST("/history/removeFavourite")
    BaseResponse removeFavourite(@Body BookingRequest request) throws RestError;
}
