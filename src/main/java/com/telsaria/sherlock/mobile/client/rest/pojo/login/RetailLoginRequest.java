package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Retail login: the customer's phone (full international number) and password, and the device
 * logging in.
 */
public class RetailLoginRequest {
    public DeviceDto device;
    public String password;
    public String phone;
}
