package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Asks the server to send a one-time code by SMS to the phone, to register it or to recover its
 * password.
 */
public class VerificationCodeRequest {
    public DeviceDto device;
    public String phone;
}
