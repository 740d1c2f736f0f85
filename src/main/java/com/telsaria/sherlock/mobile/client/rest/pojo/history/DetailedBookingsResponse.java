package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * Bookings with all their details, latest pickup time first.
 */
public class DetailedBookingsResponse extends BaseResponse {
    public List<BookingDetails> bookings;
}
