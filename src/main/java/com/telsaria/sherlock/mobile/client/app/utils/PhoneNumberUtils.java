package com.telsaria.sherlock.mobile.client.app.utils;

import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.telsaria.china.utils.StringUtils;

/**
 * Phone number helpers over libphonenumber. A "full" number is the country calling code followed
 * by the national number, digits only (e.g. "447700900123"); country codes are ISO regions
 * ("GB"); phone codes are country calling codes (44).
 */
public class PhoneNumberUtils {

    /**
     * What libphonenumber answers for a number or code it cannot place.
     */
    public static final String UNKNOWN_REGION = "ZZ";

    private static final PhoneNumberUtil UTIL = PhoneNumberUtil.getInstance();

    /**
     * Formats typed national digits the way the country writes them, e.g. "7700900123" for GB
     * gives "7700 900123". Characters other than digits are dropped. Without a country the phone
     * code decides the format.
     */
    public static String format(String inputText, @Nullable String countryCode, int phoneCode) {
        String region = StringUtils.isNotBlank(countryCode) ? countryCode : UTIL.getRegionCodeForCountryCode(phoneCode);
        AsYouTypeFormatter formatter = UTIL.getAsYouTypeFormatter(region);
        String result = "";
        for (char c : digitsOf(inputText).toCharArray()) {
            result = formatter.inputDigit(c);
        }
        return result;
    }

    /**
     * The region of a full number, or {@link #UNKNOWN_REGION}.
     */
    public static String getCountryCodeByPhoneNumber(String phoneNumber) {
        Phonenumber.PhoneNumber number = getNationalPhoneNumber(phoneNumber);
        if (number == null) {
            return UNKNOWN_REGION;
        }
        String region = UTIL.getRegionCodeForNumber(number);
        return region != null ? region : UNKNOWN_REGION;
    }

    /**
     * The calling code of a full number; when it cannot be parsed, the one of the country.
     */
    public static int getPhoneCodeFromPhoneNumber(String phoneNumber, String countryCode) {
        Phonenumber.PhoneNumber number = getNationalPhoneNumber(phoneNumber);
        return number != null ? number.getCountryCode() : getPhoneCodeByCountryCode(countryCode);
    }

    public static int getPhoneCodeByCountryCode(String countryCode) {
        return UTIL.getCountryCodeForRegion(countryCode);
    }

    /**
     * A full number parsed, or null when it is not one.
     */
    @Nullable
    public static Phonenumber.PhoneNumber getNationalPhoneNumber(String fullPhoneNumber) {
        try {
            return UTIL.parse(getFullNumber(fullPhoneNumber), null);
        } catch (NumberParseException e) {
            return null;
        }
    }

    /**
     * A full number in international notation ("+" and the digits), as parsing and validation
     * take it.
     */
    public static String getFullNumber(String phoneNumber) {
        return "+" + digitsOf(phoneNumber);
    }

    /**
     * A full number with its formatting characters (spaces, dashes, "+") dropped.
     */
    public static String getFullNumberWithoutFormatter(String phoneNumber) {
        return digitsOf(phoneNumber);
    }

    /**
     * The national part of a full number as the number field shows it, e.g. "447700900123"
     * gives "7700 900123". A number that cannot be parsed is shown as it is.
     */
    public static String getFormattedValue(String phoneNumber) {
        Phonenumber.PhoneNumber number = getNationalPhoneNumber(phoneNumber);
        if (number == null) {
            return phoneNumber;
        }
        String region = UTIL.getRegionCodeForNumber(number);
        return format(UTIL.getNationalSignificantNumber(number), region, number.getCountryCode());
    }

    /**
     * Whether the number is a valid one; a number without "+" is read as a number of the country.
     */
    public static boolean validatePhoneNumber(String phoneNumber, String countryCode) {
        try {
            return UTIL.isValidNumber(UTIL.parse(phoneNumber, countryCode));
        } catch (NumberParseException e) {
            return false;
        }
    }

    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
        }
        return digits.toString();
    }
}
