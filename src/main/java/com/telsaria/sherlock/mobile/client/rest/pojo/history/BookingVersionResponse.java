package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The booking's version: the server raises it on every change of the booking.
 */
public class BookingVersionResponse extends BaseResponse {
    public int version;
}
