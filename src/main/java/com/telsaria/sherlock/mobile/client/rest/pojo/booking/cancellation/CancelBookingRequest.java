/*
 * Cancels the customer's booking; sending the same request again accepts a newly announced
 * cancellation charge.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

public class CancelBookingRequest {
    public CustomerType customerType;
    public UUID bookingId;
}
