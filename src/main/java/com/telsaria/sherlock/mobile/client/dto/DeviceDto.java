package com.telsaria.sherlock.mobile.client.dto;

/**
 * Description of the device the app runs on, sent with the login requests.
 */
public class DeviceDto {
    public String imei;
    public String deviceId;
    public String osVersion;
    public String fingerprint;
    public String appId;
    public String appVersion;
    public int screenWidth;
    public int screenHeight;
}
