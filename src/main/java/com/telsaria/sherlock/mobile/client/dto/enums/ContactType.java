package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * Role of a contact added to a booking.
 */
public enum ContactType implements IdEnum<String> {

    PASSENGER("PASSENGER");

    private String id;

    ContactType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
