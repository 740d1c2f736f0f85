package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the profile details of the logged-in customer of this type.
 */
public class LoadProfileDetailsRequest {
    public CustomerType customerType;

    public LoadProfileDetailsRequest(CustomerType customerType) {
        this.customerType = customerType;
    }
}
