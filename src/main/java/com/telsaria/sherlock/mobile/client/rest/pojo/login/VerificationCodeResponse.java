package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * Answer to a code request: how many seconds to wait before another code may be asked for.
 */
public class VerificationCodeResponse extends BaseResponse {
    public int resendAfterSeconds;
}
