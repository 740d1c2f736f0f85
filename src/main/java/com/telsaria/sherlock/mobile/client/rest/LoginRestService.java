package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.AnonymousLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.AnonymousLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CheckPhoneResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.CorporateLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.LogoutRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.RetailLoginResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerificationCodeResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.login.VerifyCodeRequest;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Login, logout and phone verification of the customers.
 */
public interface LoginRestService {
    /**
     * Logs a retail customer in by phone and password; answers a new session token, or a non-OK
     * status and errorMessage when they are refused or the account is on hold.
     */
    @POST("/login/retail")
    RetailLoginResponse loginRetail(@Body RetailLoginRequest request) throws RestError;

    /**
     * Logs a corporate caller in with the account's auth field values, phone and email. Answers a
     * token, the caller and the accepted auth values when the values are complete and right; no
     * token and the fields still needed (loginFields, with their choices) when some are missing; a
     * non-OK status and errorMessage when they are refused or the account is on hold.
     */
    @POST("/login/corporate")
    CorporateLoginResponse loginCorporate(@Body CorporateLoginRequest request) throws RestError;

    /**
     * Opens a session for the device without a customer account; answers its token.
     */
    @POST("/login/anonymous")
    AnonymousLoginResponse loginAnonymous(@Body AnonymousLoginRequest request) throws RestError;

    /**
     * Ends the sessions of the given customer types of the caller (the tokens in the request
     * headers).
     */
    @POST("/login/logout")
    BaseResponse logout(@Body LogoutRequest request) throws RestError;

    /**
     * Tells whether a retail customer is registered with the phone.
     */
    @POST("/login/phone")
    CheckPhoneResponse checkPhone(@Body CheckPhoneRequest request) throws RestError;

    /**
     * Sends a new one-time code by SMS to the phone (registered or not); answers after how many
     * seconds another code may be asked for.
     */
    @POST("/login/code")
    VerificationCodeResponse requestVerificationCode(@Body VerificationCodeRequest request) throws RestError;

    /**
     * Checks the one-time code last sent to the phone. A right code logs in the retail customer of
     * that phone, registering one when the phone is new, and answers the session token; a wrong or
     * expired code gives a non-OK status and errorMessage.
     */
    @POST("/login/code/verify")
    RetailLoginResponse verifyCode(@Body VerifyCodeRequest request) throws RestError;
}
