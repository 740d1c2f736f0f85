package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Asks for the settings the server gives every customer of this app.
 */
public class LoadSystemSettingsRequest {
    public DeviceDto device;
}
