package com.telsaria.sherlock.mobile.client.dto.address;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.io.Serializable;

/**
 * A meeting point offered at a place (airport, station, special place).
 */
public class MeetingPointAddressDto implements Serializable {

    public Address address;

    /**
     * The account type the meeting point can be used with (the customer's own one, or the other
     * logged-in one when the customer's address restrictions forbid it).
     */
    public CustomerType customerType;

    public MeetingPointAddressDto(Address address, CustomerType customerType) {
        this.address = address;
        this.customerType = customerType;
    }
}
