package com.telsaria.sherlock.mobile.client.rest.pojo.settings;

import com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The settings shown before login (policy agreement, policy and terms pages, add-card screen mode).
 */
public class InitialSettingsResponse extends BaseResponse {
    public InitialSettingsDto initialSettings;
}
