package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.AcceptAgreementPolicyRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.InitialSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadBookingSettingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.settings.LoadSystemSettingsResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Settings the server gives the app and its customers.
 */
public interface SettingsRestService {
    /**
     * Answers the settings shown before login for the organisation: whether the policy must be
     * accepted, the policy and terms pages, the add-card screen mode.
     */
    @POST("/settings/initial")
    InitialSettingsResponse loadInitialSettings(@Body InitialSettingsRequest request) throws RestError;

    /**
     * Records that the logged-in customers of the given types accepted the current policy and
     * terms.
     */
    @POST("/settings/agreement")
    BaseResponse acceptAgreementPolicy(@Body AcceptAgreementPolicyRequest request) throws RestError;

    /**
     * Answers the booking, credit card and profile settings of each given customer type of the
     * caller.
     */
    @POST("/settings/booking")
    LoadBookingSettingsResponse loadBookingSettings(@Body LoadBookingSettingsRequest request) throws RestError;

    /**
     * Answers the settings for every customer: refresh periods, timeouts, pre-booking days, service
     * phone, time zone, server time and the like.
     */
    @POST("/settings/system")
    LoadSystemSettingsResponse loadSystemSettings(@Body LoadSystemSettingsRequest request) throws RestError;
}
