package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * Asks for the settings of these customer types.
 */
public class LoadBookingSettingsRequest {
    public List<CustomerType> customerTypes;
}
