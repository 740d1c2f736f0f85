package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Deletes the account of the logged-in customer of this type.
 */
public class RemoveProfileRequest {
    public CustomerType customerType;
}
