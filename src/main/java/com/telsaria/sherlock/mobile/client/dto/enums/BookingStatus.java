/*
 * Lists the booking states, each with an id equal to its constant's name, which getId returns for
 * the IdEnum contract.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * State of a booking on the server.
 */
public enum BookingStatus implements IdEnum<String> {

    BOOKED("BOOKED"),
    WAITING_FOR_CONFIRMATION("WAITING_FOR_CONFIRMATION"),
    PASSENGER_ON_BOARD("PASSENGER_ON_BOARD");

    private String id;

    BookingStatus(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
