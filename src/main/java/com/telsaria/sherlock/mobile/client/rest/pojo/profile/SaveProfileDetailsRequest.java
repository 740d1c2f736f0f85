package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * New profile details (name, email, notification settings) of the logged-in customer of this type.
 */
public class SaveProfileDetailsRequest {
    public CustomerType customerType;
    public ProfileDto profile;
}
