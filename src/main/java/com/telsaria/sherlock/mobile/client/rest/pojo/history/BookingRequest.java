/*
 * A plain holder of two public fields, filled either by the two-argument constructor or field by
 * field after the empty one.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * Names one booking of a customer type.
 */
public class BookingRequest {
    public CustomerType customerType;
    public UUID bookingId;

    /**
     * Leaves both fields null.
     */
    public BookingRequest() {
    }

    public BookingRequest(CustomerType customerType, UUID bookingId) {
        this.customerType = customerType;
        this.bookingId = bookingId;
    }
}
