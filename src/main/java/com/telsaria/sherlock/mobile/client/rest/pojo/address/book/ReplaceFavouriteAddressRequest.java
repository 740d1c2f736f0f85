package com.telsaria.sherlock.mobile.client.rest.pojo.address.book;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.util.UUID;

/**
 * Moves the customer's favourite address to another address; its name and note stay.
 */
public class ReplaceFavouriteAddressRequest {
    public CustomerType customerType;
    public UUID favouriteId;
    public Address address;
}
