package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

import java.util.List;

/**
 * Corporate login: the auth field values entered so far (account number, caller, PIN...) and the
 * caller's phone and email.
 */
public class CorporateLoginRequest {
    public DeviceDto device;
    public List<AuthFieldValue> authFields;
    public String phone;
    public String email;
}
