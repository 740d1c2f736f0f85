package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ActivatePromoCodeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableLoyaltyCardsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailablePaymentTypesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableServicesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadAvailableVouchersResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataForCustomerTypesRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.LoadDataRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ValidateSpecialInstructionsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * What a customer may use in a booking: services, payment types, discounts, contacts, special
 * instructions.
 */
public interface DataRestService {
    /**
     * Answers the services the customer of the type can book.
     */
    @POST("/data/services")
    LoadAvailableServicesResponse loadAvailableServices(@Body LoadDataRequest request) throws RestError;

    /**
     * Answers the services each of the customer types can book, each service with its customer
     * type.
     */
    @POST("/data/customerServices")
    LoadAvailableServicesResponse loadAvailableCustomerServices(@Body LoadDataForCustomerTypesRequest request) throws RestError;

    /**
     * Answers the payment types of each of the customer types, each with its customer type.
     */
    @POST("/data/paymentTypes")
    LoadAvailablePaymentTypesResponse loadAvailablePaymentTypes(@Body LoadDataForCustomerTypesRequest request) throws RestError;

    /**
     * Answers the customer's vouchers that are still valid.
     */
    @POST("/data/vouchers")
    LoadAvailableVouchersResponse loadAvailableVouchers(@Body LoadDataRequest request) throws RestError;

    /**
     * Answers the customer's loyalty cards.
     */
    @POST("/data/loyaltyCards")
    LoadAvailableLoyaltyCardsResponse loadAvailableLoyaltyCards(@Body LoadDataRequest request) throws RestError;

    /**
     * Adds the voucher or loyalty card of the promo code to the customer's own; a code the server
     * does not know answers a non-OK status with the reason.
     */
    @POST("/data/promoCode")
    BaseResponse activatePromoCode(@Body ActivatePromoCodeRequest request) throws RestError;

    /**
     * Answers the contacts the customer can name as the caller of a booking (the customer and the
     * callers of their earlier bookings), filtered by the query.
     */
    @POST("/data/contacts")
    LoadAvailableContactsResponse loadAvailableContacts(@Body LoadAvailableContactsRequest request) throws RestError;

    /**
     * Answers the passengers the customer can add to a booking (the passengers of their earlier
     * bookings), filtered by the query.
     */
    @POST("/data/passengers")
    LoadAvailableContactsResponse loadAvailablePassengers(@Body LoadAvailableContactsRequest request) throws RestError;

    /**
     * Checks the values of the special instructions against their fields and answers them
     * normalised, or a non-OK status with the reason.
     */
    @POST("/data/specialInstructions")
    ValidateSpecialInstructionsResponse validateSpecialInstructions(@Body ValidateSpecialInstructionsRequest request) throws RestError;
}
