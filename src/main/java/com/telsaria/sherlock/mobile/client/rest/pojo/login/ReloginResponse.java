package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * Outcome of logging a stored customer in again. hasProblems: the server refused the stored
 * customer (e.g. the account is on hold); errorMessage then says why.
 */
public class ReloginResponse extends BaseResponse {
    public boolean hasProblems;
}
