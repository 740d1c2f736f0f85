package com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * OK: the booking is cancelled. CANCELLATION_CHARGE_CHANGED: cancelling now costs a charge the
 * customer has not been told yet; errorMessage tells it, and the same request sent again accepts
 * it.
 */
public class CancelBookingResponse extends BaseResponse {
    /**
     * The cancelled booking as the server keeps it; set with OK.
     */
    public BookingDetails booking;
}
