package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Asks for the settings shown before login, for the app's organisation.
 */
public class InitialSettingsRequest {
    public String organizationId;
    public DeviceDto device;
}
