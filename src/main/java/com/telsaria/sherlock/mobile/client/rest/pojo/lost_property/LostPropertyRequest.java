package com.telsaria.sherlock.mobile.client.rest.pojo.lost_property;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * A lost property report of a booking: which one (propertyId, for edit and remove) and what was
 * lost (property, for add and edit).
 */
public class LostPropertyRequest {
    public CustomerType customerType;
    public UUID bookingId;
    public UUID propertyId;
    public String property;
}
