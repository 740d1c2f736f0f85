package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.ProfileDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The profile details of the customer: name, account name, email and notification settings.
 */
public class LoadProfileDetailsResponse extends BaseResponse {
    public ProfileDto profile;
}
