/*
 * Builds the contact list from two content-provider reads. The first maps each contact id to one
 * email. The second walks the phone rows in name order and attaches that email by contact id. The
 * email map has to be filled first because the phone loop looks it up.
 */
package com.telsaria.sherlock.mobile.client.actions.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.passenger.LoadAvailableContactsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.brooth.jeta.inject.Inject;

/**
 * Reads the phone's contacts that have a phone number (needs the READ_CONTACTS permission), sorted
 * by name: one contact per name and number, with the contact's first email. Nothing is stored.
 */
public class LoadPhoneContactBookAction extends ClientRestAction<LoadAvailableContactsResponse> {

    @Inject
    protected Context context;

    @Override
    public LoadAvailableContactsResponse execute(ClientRestManager restManager) throws RestError {
        // Maps a contact id to the first non-blank email met for it, trimmed; contacts without one
        // are absent here and later get a null email.
        Map<Long, String> emails = new HashMap<>();
        Cursor emailCursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS},
                null, null, null);
        // A null cursor skips the email step, so every contact is returned without an email.
        if (emailCursor != null) {
            try {
                while (emailCursor.moveToNext()) {
                    long contactId = emailCursor.getLong(0);
                    String email = emailCursor.getString(1);
                    // Earlier rows win: for one id, a blank row followed by "x" keeps "x", and a
                    // later "y" is ignored.
                    if (!emails.containsKey(contactId) && StringUtils.isNotBlank(email)) {
                        emails.put(contactId, email.trim());
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even when a read throws.
                emailCursor.close();
            }
        }

        // Keeps insertion order, so the query's name sort survives, and drops any contact equal
        // under Contact's equals to one already added.
        Set<Contact> contacts = new LinkedHashSet<>();
        Cursor phoneCursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                },
                null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (phoneCursor != null) {
            try {
                while (phoneCursor.moveToNext()) {
                    // Column indexes follow the projection: 0 is the contact id, 1 the display
                    // name, 2 the number.
                    String phone = phoneCursor.getString(2);
                    if (StringUtils.isBlank(phone)) {
                        continue;
                    }
                    String name = phoneCursor.getString(1);
                    // A contact with two numbers yields two entries that share the same email.
                    contacts.add(new Contact(name != null ? name.trim() : null, phone.trim(), emails.get(phoneCursor.getLong(0))));
                }
            } finally {
                phoneCursor.close();
            }
        }
        return new LoadAvailableContactsResponse(new ArrayList<>(contacts));
    }
}
