package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The bookings not finished yet of the customer types asked.
 */
public class ActiveBookingsResponse extends BaseResponse {
    public List<BookingDetails> bookings;
    /**
     * Set when the logged-in customer must accept changed terms (requirePolicyAgreement); null
     * otherwise.
     */
    public InitialSettingsDto initialSettings;
}
