package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;

/**
 * How the contact lists of the booking screens match and sort contacts.
 */
final class ContactTexts {

    private ContactTexts() {
    }

    /**
     * The name, phone number and e-mail, the text a search query is matched against.
     */
    static String filterText(Contact contact) {
        return nonNull(contact.name) + " " + nonNull(contact.phone) + " " + nonNull(contact.email);
    }

    /**
     * By name, ignoring case; contacts without a name come last, then by phone number.
     */
    static int compareByName(Contact c1, Contact c2) {
        boolean noName1 = StringUtils.isBlank(c1.name);
        boolean noName2 = StringUtils.isBlank(c2.name);
        if (noName1 != noName2) {
            return noName1 ? 1 : -1;
        }
        int result = nonNull(c1.name).compareToIgnoreCase(nonNull(c2.name));
        return result != 0 ? result : nonNull(c1.phone).compareTo(nonNull(c2.phone));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
