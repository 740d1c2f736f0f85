/*
 * Queries the phone's contacts provider for structured postal rows and turns each non-blank one
 * into an unsaved Address, returned in an AddressListResponse. The ClientRestManager it is given
 * is not called, and nothing is written to the database.
 */
package com.telsaria.sherlock.mobile.client.actions.address;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.telsaria.china.rest.RestError;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.address.AddressListResponse;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Reads the postal addresses of the phone's contacts (needs the READ_CONTACTS permission), sorted
 * by contact name. Each becomes an ADDRESS_BOOK address without a position: caption is the postal
 * address on one line, data the contact's name. The position is found by searching the caption.
 */
public class LoadAddressContactBookAction extends ClientRestAction<AddressListResponse> {

    @Inject
    protected Context context;

    @Override
    public AddressListResponse execute(ClientRestManager restManager) throws RestError {
        List<Address> addresses = new ArrayList<>();
        // The projection's order fixes the column indexes read below: 0 is the contact's name and
        // 1 is the formatted address. Reordering it swaps caption and data. A contact with several
        // postal addresses gives one row, and so one Address, for each.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
                },
                null, null,
                ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME + " ASC");
        // ContentResolver.query can return null, and the answer is then an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String postalAddress = cursor.getString(1);
                    // Rows with a missing or blank formatted address are skipped, so every caption
                    // has text.
                    if (StringUtils.isBlank(postalAddress)) {
                        continue;
                    }
                    Address address = new Address();
                    // Trimming first keeps outer line breaks from turning into leading or trailing
                    // commas. For example, "12 Main St \n Springfield\n" becomes "12 Main St,
                    // Springfield".
                    address.caption = postalAddress.trim().replaceAll("\\s*\\n\\s*", ", ");
                    address.data = cursor.getString(0);
                    address.source = AddressSource.ADDRESS_BOOK;
                    addresses.add(address);
                }
            } finally {
                // The cursor is closed in finally, so it is released even when reading a row
                // throws.
                cursor.close();
            }
        }
        return new AddressListResponse(addresses);
    }
}
