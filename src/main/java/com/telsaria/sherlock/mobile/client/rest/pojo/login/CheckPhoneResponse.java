package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * registered: a retail customer with this phone exists (log in with the password); otherwise the
 * phone can be registered.
 */
public class CheckPhoneResponse extends BaseResponse {
    public boolean registered;
}
