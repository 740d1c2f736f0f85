/*
 * Asks for the bookings that are not yet finished, for every customer type listed.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

public class ActiveBookingsRequest {
    public List<CustomerType> customerTypes;
}
