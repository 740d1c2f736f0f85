package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the address at this map position.
 */
public class SearchAddressByPositionRequest {
    public CustomerType customerType;
    public Double latitude;
    public Double longitude;
}
