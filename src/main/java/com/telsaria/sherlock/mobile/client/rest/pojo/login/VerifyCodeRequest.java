package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * The one-time code the customer received by SMS for the phone.
 */
public class VerifyCodeRequest {
    public DeviceDto device;
    public String phone;
    public String code;
}
