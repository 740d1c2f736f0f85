/*
 * Mutable profile data holder marked @Producer so the scope can create it.
 */
package com.telsaria.sherlock.mobile.client.dto;

import org.brooth.jeta.inject.Producer;

@Producer
public class ProfileDto {
    public String name;
    public String accountName;
    public String email;
    public NotificationSettingsDto notifications;
}
