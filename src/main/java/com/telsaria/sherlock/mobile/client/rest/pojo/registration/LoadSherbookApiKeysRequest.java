package com.telsaria.sherlock.mobile.client.rest.pojo.registration;

import com.telsaria.sherlock.mobile.client.dto.DeviceDto;

/**
 * Asks for the keys of the Sherbook API for this device.
 */
public class LoadSherbookApiKeysRequest {
    public DeviceDto device;
}
