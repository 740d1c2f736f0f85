package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for an address list of the customer of this type.
 */
public class AddressBookRequest {
    public CustomerType customerType;
}
