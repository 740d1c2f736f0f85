package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.UUID;

/**
 * Answer of an anonymous login: the session token of the device.
 */
public class AnonymousLoginResponse extends BaseResponse {
    public UUID token;
}
