/*
 * Builds the country calling-code list from the libphonenumber metadata. It runs as a REST action
 * but never uses restManager. Each supported region becomes one entry. The list is then sorted by
 * each region's display name in the device's current locale.
 */
package com.telsaria.sherlock.mobile.client.actions.profile;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.PhoneCountryCode;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadPhoneCountryCodesResponse;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.brooth.jeta.inject.Inject;

/**
 * Lists the countries of the phone number picker with their calling codes, taken from the phone
 * number library on the device (no request), sorted by the country name in the app's language.
 */
public class LoadPhoneCountryCodesAction extends ClientRestAction<LoadPhoneCountryCodesResponse> {

    @Inject
    protected Context context;

    @Override
    public LoadPhoneCountryCodesResponse execute(ClientRestManager restManager) throws RestError {
        // This one locale decides both the language of the country names and the rules used to
        // sort them.
        final Locale locale = context.getResources().getConfiguration().locale;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        List<PhoneCountryCode> phoneCountryCodes = new ArrayList<>();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            PhoneCountryCode phoneCountryCode = new PhoneCountryCode();
            phoneCountryCode.countryCode = region;
            // Example: for region "DE" the library returns 49, which is stored as that entry's
            // phoneCode.
            phoneCountryCode.phoneCode = phoneNumberUtil.getCountryCodeForRegion(region);
            phoneCountryCodes.add(phoneCountryCode);
        }
        // A Collator compares names by the language's rules instead of by raw character values, so
        // accented names sort alongside unaccented ones.
        final Collator collator = Collator.getInstance(locale);
        Collections.sort(phoneCountryCodes, new Comparator<PhoneCountryCode>() {
            @Override
            public int compare(PhoneCountryCode first, PhoneCountryCode second) {
                // A Locale built from a country code alone yields that country's name in the given
                // language. For example, "DE" gives "Germany" under an English locale. The names
                // are recomputed on every comparison.
                return collator.compare(new Locale("", first.countryCode).getDisplayCountry(locale),
                        new Locale("", second.countryCode).getDisplayCountry(locale));
            }
        });

        LoadPhoneCountryCodesResponse response = new LoadPhoneCountryCodesResponse();
        response.phoneCountryCodes = phoneCountryCodes;
        return response;
    }
}
