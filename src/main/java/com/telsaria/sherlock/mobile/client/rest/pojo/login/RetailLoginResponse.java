package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.UUID;

/**
 * Answer of a retail login (also of a verified phone code): the session token, or a non-OK status
 * with errorMessage when the phone and password (or code) are refused.
 */
public class RetailLoginResponse extends BaseResponse {
    /**
     * Session token of the customer, sent back in every later request; null when the login was
     * refused.
     */
    public UUID token;
}
