package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.orm.entity.settings.BookingSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.CreditCardSettings;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The settings of each customer type asked for; every entry carries its customerType.
 */
public class LoadBookingSettingsResponse extends BaseResponse {
    public List<BookingSettings> bookingSettings;
    public List<CreditCardSettings> creditCardSettings;
    public List<ProfileSettings> profileSettings;
}
