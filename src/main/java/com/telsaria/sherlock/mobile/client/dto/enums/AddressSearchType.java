package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * Which stop of the route an address is searched for.
 */
public enum AddressSearchType implements IdEnum<String> {

    PICKUP("PICKUP"),
    DROPOFF("DROPOFF"),
    INTERMEDIATE("INTERMEDIATE");

    private String id;

    AddressSearchType(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
