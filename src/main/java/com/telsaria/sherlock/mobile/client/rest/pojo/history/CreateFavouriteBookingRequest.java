/*
 * Asks to save a booking as a favourite; a name already in use is refused.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

public class CreateFavouriteBookingRequest {
    public CustomerType customerType;
    public UUID bookingId;
    public String name;
}
