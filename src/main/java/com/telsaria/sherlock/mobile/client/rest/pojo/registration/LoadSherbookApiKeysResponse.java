package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The Sherbook API keys of the app.
 */
public class LoadSherbookApiKeysResponse extends BaseResponse {
    public String publicKey;
    public String authenticationToken;
}
