package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The booking made, as the server keeps it.
 */
public class ConfirmJobResponse extends BaseResponse {
    public BookingDetails booking;
    /**
     * The payment provider's page the customer must pass before the booking holds; null when none
     * is needed.
     */
    public RedirectDto redirect;
}
