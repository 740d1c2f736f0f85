package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * New password of the logged-in customer of this type.
 */
public class ChangePasswordRequest {
    public CustomerType customerType;
    public String password;
}
