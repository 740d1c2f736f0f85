package com.telsaria.sherlock.mobile.client.dto;

import java.io.Serializable;

/**
 * A country of the phone number picker: its two-letter code (e.g. "GB") and its calling code
 * (e.g. 44).
 */
public class PhoneCountryCode implements Serializable {
    public String countryCode;
    public int phoneCode;
}
