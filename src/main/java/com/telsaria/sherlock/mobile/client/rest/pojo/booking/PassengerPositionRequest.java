package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * Where the passenger is now, for the drivers of the active bookings of these customer types.
 */
public class PassengerPositionRequest {
    public CoordinateDto position;
    public List<CustomerType> customerTypes;
}
