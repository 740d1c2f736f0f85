package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * What is done with an existing booking when a new one is made from it. The code names no
 * operation yet; a null operation type stands for a new booking.
 */
public enum BookingOperationType implements IdEnum<String> {
    ;

    private String id;

    BookingOperationType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
