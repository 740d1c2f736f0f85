package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The countries of the phone number picker with their calling codes.
 */
public class LoadPhoneCountryCodesResponse extends BaseResponse {
    public List<PhoneCountryCode> phoneCountryCodes;
}
