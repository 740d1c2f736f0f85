package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.ChangePasswordRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadReferralProgramResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.RemoveProfileRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.SaveProfileDetailsRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Profile of the logged-in customers.
 */
public interface ProfileRestService {
    /**
     * Answers the profile details (name, account name, email, notification settings) of the
     * logged-in customer of the type.
     */
    @POST("/profile/details")
    LoadProfileDetailsResponse loadDetails(@Body LoadProfileDetailsRequest request) throws RestError;

    /**
     * Stores new profile details (name, email, notification settings) of the logged-in customer of
     * the type.
     */
    @POST("/profile/details/save")
    BaseResponse saveDetails(@Body SaveProfileDetailsRequest request) throws RestError;

    /**
     * Sets a new password of the logged-in customer of the type; later logins need it.
     */
    @POST("/profile/password")
    BaseResponse changePassword(@Body ChangePasswordRequest request) throws RestError;

    /**
     * Deletes the account of the logged-in customer of the type and ends its session.
     */
    @POST("/profile/remove")
    BaseResponse removeProfile(@Body RemoveProfileRequest request) throws RestError;

    /**
     * Answers the saved credit cards and PayPal accounts of the logged-in customer of the type, and
     * its default payment type, card and account.
     */
    @POST("/profile/payments")
    LoadProfilePaymentTypeListResponse loadPaymentTypes(@Body LoadProfilePaymentTypeListRequest request) throws RestError;

    /**
     * Answers the referral code of the logged-in customer of the type and its statistics.
     */
    @POST("/profile/referral")
    LoadReferralProgramResponse loadReferralProgram(@Body LoadProfileDetailsRequest request) throws RestError;
}
