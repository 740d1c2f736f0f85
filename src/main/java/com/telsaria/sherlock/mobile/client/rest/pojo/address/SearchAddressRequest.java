package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the addresses matching the text, for the stop of this type; the results near the
 * position (when given) and in the country (ISO code) come first.
 */
public class SearchAddressRequest {
    public CustomerType customerType;
    public String query;
    public AddressSearchType addressSearchType;
    public Double latitude;
    public Double longitude;
    public String countryCode;
}
