package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;

/**
 * The value entered for one field of the corporate login.
 */
public class AuthFieldValue {
    public LoginFieldType key;
    public String value;
}
