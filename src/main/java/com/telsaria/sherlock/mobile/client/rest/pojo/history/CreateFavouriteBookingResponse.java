package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * OK: the booking is a favourite under favouriteName. OPERATION_UNAVAILABLE: the customer already
 * has a favourite booking of that name.
 */
public class CreateFavouriteBookingResponse extends BaseResponse {
    public String favouriteName;
}
