package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

/**
 * Asks for the full address (position included) of an address known only by its search result
 * (place autocomplete) or, when w3w is set, by its what3words caption.
 */
public class LoadAddressDetailsRequest {
    public CustomerType customerType;
    public Address address;
    public boolean w3w;
}
