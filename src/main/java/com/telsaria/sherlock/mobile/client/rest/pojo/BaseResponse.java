package com.telsaria.sherlock.mobile.client.rest.pojo;

import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.io.Serializable;

/**
 * Fields every server answer carries. A new response is OK until a step records a failure.
 */
public class BaseResponse implements Serializable {
    public ResponseStatus status = ResponseStatus.OK;
    public String errorMessage;
}
