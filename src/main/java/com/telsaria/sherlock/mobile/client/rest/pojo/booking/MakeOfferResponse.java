package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The booking made from the accepted offer.
 */
public class MakeOfferResponse extends BaseResponse {
    public BookingDetails booking;
}
