/*
 * Holds whether notifications are on for the profile; the no-argument constructor leaves enabled
 * false, the Java default.
 */
package com.telsaria.sherlock.mobile.client.dto;

import org.brooth.jeta.inject.Producer;

/**
 * Notification settings of the profile.
 */
@Producer
public class NotificationSettingsDto {

    public boolean enabled;

    public NotificationSettingsDto() {
    }

    public NotificationSettingsDto(boolean enabled) {
        this.enabled = enabled;
    }
}
