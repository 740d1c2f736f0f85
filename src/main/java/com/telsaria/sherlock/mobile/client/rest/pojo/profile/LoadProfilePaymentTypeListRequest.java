package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the saved payment methods of the logged-in customer of this type.
 */
public class LoadProfilePaymentTypeListRequest {
    public CustomerType customerType;
}
