package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateArrivalDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.JobOfferRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.JobOfferResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PassengerPositionRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ServiceDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Making bookings: prices, delays, confirmation, partner-driver offers, active bookings and
 * cancellation.
 */
public interface BookingRestService {

    /**
     * Prices the job from its route (stops in order), service, time, passengers and discounts;
     * answers the price, the price before discounts, whether the customer may see it and the
     * journey time. With needToSupportPeriod, a service not offered at that time answers
     * OPERATION_UNAVAILABLE.
     */
    @POST("/booking/calculatePrice")
    CalculatePriceResponse calculatePrice(@Body CalculatePriceRequest request) throws RestError;

    /**
     * Minutes until a car of the job's service can reach its pickup (first stop); null delay when
     * none is free now.
     */
    @POST("/booking/calculateDelay")
    CalculateDelayResponse calculateDelay(@Body CalculateDelayRequest request) throws RestError;

    /**
     * How late the flight (train, ship) named in the pickup address's fields arrives, and its
     * expected arrival time.
     */
    @POST("/booking/calculateArrivalDelay")
    CalculateArrivalDelayResponse calculateArrivalDelay(@Body CalculateDelayRequest request) throws RestError;

    /**
     * For each service asked: minutes until one of its cars reaches the pickup (LOADED), PREBOOK
     * when it can only be booked for later, UNAVAILABLE when it cannot be booked there, and whether
     * a partner driver can be offered.
     */
    @POST("/booking/serviceDelays")
    ServiceDelayResponse calculateServiceDelays(@Body ServiceDelayRequest request) throws RestError;

    /**
     * Books the job for the customer type (a new booking, or with operationType and
     * sourceBookingId a change of that booking); the new booking starts as WAITING_FOR_CONFIRMATION
     * or BOOKED with its number, price and version 1 and shows in history and active bookings.
     * Answers the booking, and a redirect when the payment needs the provider's page first.
     */
    @POST("/booking/confirm")
    ConfirmJobResponse confirm(@Body ConfirmJobRequest request) throws RestError;

    /**
     * Whether a partner driver can take the job (no driver of its service free); with the offered
     * service and price.
     */
    @POST("/booking/checkOffer")
    JobOfferResponse checkOffer(@Body JobOfferRequest request) throws RestError;

    /**
     * Books the job with a partner driver at the offered price; answers the booking as confirm
     * does.
     */
    @POST("/booking/makeOffer")
    MakeOfferResponse makeOffer(@Body MakeOfferRequest request) throws RestError;

    /**
     * Keeps the passenger's position for the drivers of the active bookings of these customer
     * types.
     */
    @POST("/booking/passengerPosition")
    BaseResponse updatePassengerPosition(@Body PassengerPositionRequest request) throws RestError;

    /**
     * The not yet finished bookings of the customer types (BOOKED, WAITING_FOR_CONFIRMATION,
     * PASSENGER_ON_BOARD); with the initial settings when the customer must accept changed terms.
     */
    @POST("/booking/active")
    ActiveBookingsResponse loadActiveBookings(@Body ActiveBookingsRequest request) throws RestError;

    /**
     * Cancels the booking. When cancelling costs a charge the customer has not been told, answers
     * CANCELLATION_CHARGE_CHANGED with the charge in errorMessage and remembers it was told; the
     * next request then cancels. A cancelled booking gets a new version and leaves the active
     * bookings.
     */
    @POST("/booking/cancel")
    CancelBookingResponse cancel(@Body CancelBookingRequest request) throws RestError;
}
