package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for a list the customer of this type may use in a booking.
 */
public class LoadDataRequest {
    public CustomerType customerType;
}
