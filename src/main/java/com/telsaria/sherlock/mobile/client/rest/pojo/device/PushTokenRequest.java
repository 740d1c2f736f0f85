package com.telsaria.sherlock.mobile.client.rest.pojo.device;

/**
 * The Firebase messaging token of this installation; the device is named by the request headers.
 */
public class PushTokenRequest {
    public String token;
}
