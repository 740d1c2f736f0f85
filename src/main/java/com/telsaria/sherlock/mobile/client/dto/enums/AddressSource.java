/*
 * Enumerates the sources an address can come from, each constant carrying a string id equal to its
 * own name. getById maps an id back to its constant.
 */
package com.telsaria.sherlock.mobile.client.dto.enums;

import androidx.annotation.Nullable;

import com.telsaria.china.IdEnum;

public enum AddressSource implements IdEnum<String> {
    GOOGLE_PLACE("GOOGLE_PLACE"),
    GOOGLE_GEO("GOOGLE_GEO"),
    THIRD_PARTY("THIRD_PARTY"),
    MANUAL("MANUAL"),
    UNKNOWN("UNKNOWN"),
    ADDRESS_BOOK("ADDRESS_BOOK"),
    SPECIAL_PLACE("SPECIAL_PLACE"),
    MEETING_POINT("MEETING_POINT"),
    AIRPORT("AIRPORT"),
    AIRPORT_TERMINAL("AIRPORT_TERMINAL"),
    AIRPORT_MEETING_POINT("AIRPORT_MEETING_POINT"),
    TRAIN("TRAIN"),
    TRAIN_MEETING_POINT("TRAIN_MEETING_POINT"),
    SHIP_TERMINAL("SHIP_TERMINAL"),
    BERTH("BERTH"),
    BOOKING_ADDRESS("BOOKING_ADDRESS"),
    CUSTOMER_ADDRESS("CUSTOMER_ADDRESS"),
    PROPOSED_ADDRESS("PROPOSED_ADDRESS"),
    YANDEX_PLACE("YANDEX_PLACE"),
    PLACE_AUTOCOMPLETE("PLACE_AUTOCOMPLETE"),
    W3W("W3W"),
    RESTRICTED_INTERNAL_ADDRESS("RESTRICTED_INTERNAL_ADDRESS"),
    SHAMROCK("SHAMROCK")
    ;

    private String id;

    AddressSource(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public static AddressSource getById(String id) {
        // Scans the constants in declaration order and returns the first whose id equals the
        // argument exactly, so the match is case-sensitive. "MANUAL" gives MANUAL, while "manual",
        // an unknown id or null gives null, and callers must handle that null.
        for (AddressSource addressSource : AddressSource.values()) {
            if (addressSource.getId().equals(id)) {
                return addressSource;
            }
        }
        return null;
    }
}
