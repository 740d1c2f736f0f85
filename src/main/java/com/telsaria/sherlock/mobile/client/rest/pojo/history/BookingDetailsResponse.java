package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

public class BookingDetailsResponse extends BaseResponse {
    /**
     * Null when no such booking is known.
     */
    public BookingDetails booking;
}
