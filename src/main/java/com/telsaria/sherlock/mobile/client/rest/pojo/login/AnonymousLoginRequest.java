package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Anonymous login of the device, without a customer account.
 */
public class AnonymousLoginRequest {
    public DeviceDto device;
}
