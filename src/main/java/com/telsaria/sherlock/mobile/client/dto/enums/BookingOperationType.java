package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * What is done with an existing booking when a new one is made from it; a null operation type
 * stands for a new booking.
 */
public enum BookingOperationType implements IdEnum<String> {
    /** The booking itself is changed. */
    AMEND("AMEND"),
    /** A new booking of the same route and options. */
    REPEAT("REPEAT"),
    /** A new booking of the way back. */
    RETURN("RETURN");

    private String id;

    BookingOperationType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
