/*
 * Walks a retail customer's saved addresses through a full cycle. An address is found by search,
 * saved and named, renamed from its own screen, moved to another place and then deleted, after
 * which the list says there are none. Each step opens the next screen with next() and returns with
 * back(), so screens are handled in the order the app starts them.
 */
package com.telsaria.sherlock.mobile.client.ui.address;

import android.app.Activity;
import android.content.Intent;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.activities.MyAddressesActivity;

import org.junit.Test;

/** The customer's saved addresses, from the list to the address's own screen and back. */
public class MyAddressesTest extends UiTestBase {

    @Test
    public void addressCreatedRenamedMovedAndRemoved() {
        loggedInRetail();
        // The list screen is opened directly, with the customer type in the intent as the app
        // passes it.
        Activity list = open(new Intent(app(), MyAddressesActivity.class).putExtra("CUSTOMER_TYPE", CustomerType.RETAIL));
        tap(list, "Add an address");
        Activity details = next(list);
        type(details, R.id.myAddressDetailsToolbarFragment_addressBarEditText, "Tower");
        tap(details, "Tower of London");
        tap(details, "Save this address");
        Activity name = next(details);
        type(name, R.id.createFavoriteAddressModalFragment_favoriteEditText, "Office");
        click(name, R.id.submitGroupButtonsContainer_positiveButton);
        // The first back() closes the naming dialog and the second closes the details screen,
        // returning to the list.
        back(back(name));

        tap(list, "Office");
        details = next(list);
        type(details, R.id.myAddressDetailsFragment_nameEditText, "Work");
        // The new name is typed and the screen is left with the back key; the tap on the new name
        // below relies on leaving the screen keeping the rename.
        details.onBackPressed();
        back(details);

        tap(list, "Work");
        details = next(list);
        // Tapping the caption opens the address bar again, where a newly chosen place replaces the
        // saved address's location.
        click(details, R.id.myAddressDetailsFragment_captionLayout);
        type(details, R.id.myAddressDetailsToolbarFragment_addressBarEditText, "Camden");
        tap(details, "Camden Market");
        tap(details, "Use this address");
        see(details, "Camden Market");
        click(details, R.id.myAddressDetailsFragment_deleteLayout);
        Activity confirm = next(details);
        click(confirm, R.id.baseConfirmModalFragment_positiveButton);
        // Back twice returns from the confirmation and the closed details screen to the list,
        // which must then be empty.
        back(back(confirm));
        see(list, "No saved addresses");
    }
}
