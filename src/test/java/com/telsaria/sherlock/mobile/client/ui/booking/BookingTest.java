/*
 * Exercises the booking details screen end to end for a ride from Trafalgar Square to the Tower of
 * London. Most tests reach it through bookingScreen(); the trips without a drop-off and the
 * corporate booking go through the address screens instead. Each test drives screens by their
 * texts and ids and answers every modal back to the screen that started it. Where it matters, the
 * test then reads the stored booking back with SearchHistoryBookingAction, using the number the
 * success screen carries. Expected prices come from fare(), which applies the night surcharge, so
 * the text a test expects follows the hour at which it runs.
 */
package com.telsaria.sherlock.mobile.client.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Lists;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.enums.LoginFieldType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.booking.BookingDetailsMapFragment;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.address.SelectAddressTest;
import com.telsaria.sherlock.mobile.client.ui.main.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The booking details' jobs, Trafalgar Square to the Tower of London: price and delay, options, payment and discount, confirmation, partner offer. */
public class BookingTest extends ScreenTestBase {

    /** The backend's fare at this hour: 20% more from 22:00 to 06:00. */
    private static String fare(double day) {
        // The hour is read from the device clock on every call. For example, fare(9.28) gives
        // "£9.28" at 10:00 and "£11.14" at 23:00, since 9.28 × 1.2 = 11.136, which is rounded to
        // two places; Locale.UK keeps the decimal point whatever the default locale is.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return String.format(Locale.UK, "£%.2f", hour >= 22 || hour < 6 ? day * 1.2 : day);
    }

    @Test
    public void bookingDetailsShowTheRouteThePriceAndTheDelayOfTheService() {
        BookingDetailsActivity booking = bookingScreen();
        assertEquals("Pickup Trafalgar Square", textOf(booking, "Trafalgar Square"));
        assertEquals("Drop-off Tower of London", textOf(booking, "Tower of London"));
        // 9.28 is the base fare from which the other tests build their expected prices.
        assertEquals("Standard car Price " + fare(9.28), textOf(booking, "Standard car"));
        assertNotNull(find(booking, "Journey about 8 min"));
        Object map = booking.getSupportFragmentManager().findFragmentByTag("BOOKING_DETAILS_MAP");
        // Polls until the map fragment's currentRoute polyline exists and has more than two
        // points, that is, more than a single straight segment between the two ends.
        waitFor(() -> line(map, BookingDetailsMapFragment.class, "currentRoute") != null
                && line(map, BookingDetailsMapFragment.class, "currentRoute").getPoints().size() > 2);
        ((ViewPager) booking.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout)).setCurrentItem(1);
        // After the service pager moves to its second page, that service offers a car in 10 min.
        waitFor(() -> find(booking, "Now, car in 10 min") != null);
    }

    @Test
    public void optionsChangeThePriceAndGoIntoTheBooking() {
        BookingDetailsActivity booking = bookingScreen();
        click(booking, "Add passengers, a note or instructions");
        Activity options = open(started(booking, "OPTIONS_FRAGMENT"));
        click(options.findViewById(R.id.optionsModalFragment_increasePassengerCountButton));
        click(options, "Add a note for the driver");
        type(options, "Ring the bell");
        click(options, "Confirm");
        click(options, "Done");
        answer(booking, options);
        // With the options applied, the base fare rises from 9.28 to 9.78: "£9.78" by day, or
        // "£11.74" at night (9.78 × 1.2 = 11.736).
        waitFor(() -> textOf(booking, "Standard car").equals("Standard car Price " + fare(9.78)));
        BookingDetails made = made(confirm(booking));
        // The passenger count was raised once, and the stored booking shows it as 2.
        assertEquals(2, (int) made.numberOfPassengers);
        assertEquals("Ring the bell", made.notes);
    }

    @Test
    public void paymentMethodAndDiscountAreChosenForTheBooking() {
        BookingDetailsActivity booking = bookingScreen();
        click(booking.findViewById(R.id.bookingDetailsOptionsFragment_paymentLayout));
        Activity payment = open(started(booking, "SELECT_PAYMENT_FRAGMENT"));
        click(payment, "Cash");
        answer(booking, payment);
        // The chosen method appears on the booking screen only after the payment modal is
        // answered.
        waitFor(() -> find(booking, "Cash") != null);
        click(booking, "Add discount");
        Activity discounts = open(started(booking, "DISCOUNTS_FRAGMENT"));
        click(discounts, "Vouchers");
        click(discounts, "Welcome discount");
        answer(booking, discounts);
        // The voucher takes 10% off the base fare: by day 9.28 × 0.9 = 8.352, shown as "£8.35".
        // contains() rather than equals() lets the row hold other text beside the price.
        waitFor(() -> textOf(booking, "Standard car").contains(fare(9.28 * 0.9)));
    }

    @Test
    public void bookingIsConfirmedAndAPartnerDriverTakesTheNextWhenNoCarIsFree() {
        BookingDetailsActivity booking = bookingScreen();
        ((ViewPager) booking.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout)).setCurrentItem(1);
        waitFor(() -> find(booking, "Now, car in 10 min") != null);
        // The first booking made in a test is numbered 100001.
        Activity success = confirm(booking);
        assertNotNull(find(success, "Booking 100001"));
        click(success, "Book again");
        answer(booking, success);
        // Booking again from the success screen leads to the partner-driver offer, which is
        // accepted with its positive button; the second booking is numbered 100002.
        Activity offer = open(started(booking, "CONFIRM_FIND_PARTNERS_DRIVER_FRAGMENT"));
        click(offer.findViewById(R.id.baseConfirmModalFragment_positiveButton));
        answer(booking, offer);
        assertNotNull(find(open(started(booking, "SUCCESS_CONFIRM_BOOKING_FRAGMENT")), "Booking 100002"));
    }

    /** Instead of a drop-off: the car hired for an hour, priced by the minute, then a trip to a destination
     * unknown, whose price the account's settings hide (the car taken, in another service). */
    @Test
    public void asDirectedAndDestinationUnknownTripsArePricedAsTheSettingsSayAndBooked() {
        mainScreen();
        click(main, "Now");
        Activity select = open(started(main, "SelectAddressActivity"));
        // The hire modal is answered to the address screen, and the address screen to the main
        // screen, in that order, before the booking details open.
        click(select, "As directed (hire by the time)");
        Activity hire = open(started(select, "AS_DIRECTED_FRAGMENT"));
        click(hire, "Done");
        answer(select, hire);
        answer(main, select);
        BookingDetailsActivity booking = open(started(main, "BookingDetailsActivity"));
        // Hired by the time, the base fare is 3.50 plus 0.35 a minute for the hour: 3.5 + 21 =
        // 24.5, shown as "£24.50" by day or "£29.40" at night.
        waitFor(() -> textOf(booking, "Standard car").equals("Standard car Price " + fare(3.5 + 0.35 * 60)));
        // The stored route carries the as-directed flag.
        assertTrue(made(confirm(booking)).routeInfo.asDirected);

        click(main, "Now");
        Activity unknown = open(started(main, "SelectAddressActivity"));
        click(unknown, "Destination unknown");
        answer(main, unknown);
        BookingDetailsActivity blind = open(started(main, "BookingDetailsActivity"));
        waitFor(() -> blind.findViewById(R.id.viewHolder_serviceNameWithoutPriceTextView) != null // once the services are loaded
                && blind.findViewById(R.id.viewHolder_serviceNameWithoutPriceTextView).isShown());
        ((ViewPager) blind.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout)).setCurrentItem(1);
        waitFor(() -> find(blind, "Now, car in 10 min") != null);
        click(blind, "Book now"); // paid in cash as the last booking
        // The second booking's stored route carries the destination-unknown flag.
        assertTrue(made(open(started(blind, "SUCCESS_CONFIRM_BOOKING_FRAGMENT"))).routeInfo.destinationUnknown);
    }

    /**
     * Reads the booking back from the retail history by the number in the success screen's intent
     * extra, and takes the first booking found.
     */
    private BookingDetails made(Activity success) {
        String number = success.getIntent().getStringExtra("BOOKING_NUMBER");
        return execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.RETAIL), number, false)).value.bookings.get(0);
    }

    /** The phone's contacts, as the host's contacts app keeps them: one person with a number and an e-mail. */
    public static class PhoneBook extends SelectAddressTest.Contacts {
        /**
         * Every query gets the same single row, whatever the URI, selection or order. A two-column
         * projection is answered with id 1 and the e-mail, and any other projection with id 1, the
         * name and the phone. MatrixCursor.addRow throws IllegalArgumentException when the row
         * length differs from the column count, so that other projection must have exactly three
         * columns.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(columns.length == 2 ? new Object[]{1, "mary@example.com"} : new Object[]{1, "Mary Watson", "+447700900456"});
            return cursor;
        }
    }

    @Test
    public void callerComesFromThePhoneContactsOnceReadingThemIsAllowed() {
        // Registers PhoneBook as the provider for the contacts authority, so the options screen's
        // contact lookups read its row.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        BookingDetailsActivity booking = bookingScreen();
        click(booking, "Add passengers, a note or instructions");
        Activity options = open(started(booking, "OPTIONS_FRAGMENT"));
        click(options, "Caller");
        click(options, "From my contacts");
        click(options.findViewById(R.id.baseConfirmModalFragment_positiveButton));
        // Robolectric records the permission request instead of showing a dialog. The test checks
        // the request, grants the permission on the shadow application and then delivers the
        // result to the screen itself with the recorded request code.
        PermissionsRequest asked = shadowOf(options).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        options.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        click(options, "Mary Watson");
        click(options, "Mary Watson");
        // The name and phone come from the three-column row, and the e-mail from the two-column
        // one.
        assertEquals("Caller Mary Watson +447700900456 mary@example.com", textOf(options, "Caller"));
    }

    @Test
    public void newPassengerTakesTheCountryPickedForThePhoneAndGoesIntoTheBooking() {
        BookingDetailsActivity booking = bookingScreen();
        click(booking, "Add passengers, a note or instructions");
        Activity options = open(started(booking, "OPTIONS_FRAGMENT"));
        click(options, "Choose passengers");
        click(options, "New passenger");
        ((EditText) options.findViewById(R.id.addPassengerModalFragment_nameEditText)).setText("Marie Curie");
        ((EditText) options.findViewById(R.id.phoneEditText)).setText("612345678");
        click(options, "Confirm");
        assertNotNull(options.findViewById(R.id.addPassengerModalFragment_nameEditText)); // not a British number: the form stays
        click(options.findViewById(R.id.countryImageLayout));
        Activity countries = open(started(options, "PhoneCountryCodeListActivity"));
        waitFor(() -> find(countries, "+93") != null); // Afghanistan, the first
        type(countries, "Fra");
        click(countries, "France");
        answer(options, countries);
        // Confirmed again after France is chosen, the same digits are accepted and the form
        // closes.
        click(options, "Confirm");
        click(options.findViewById(R.id.searchToolbarView_leftActionButton));
        click(options, "Done");
        answer(booking, options);
        BookingDetails made = made(confirm(booking));
        // The phone is stored as the country code followed by the typed digits, with no plus sign:
        // "33" + "612345678".
        assertEquals("33612345678", made.passengers.iterator().next().phone);
    }

    @Test
    public void specialInstructionsOfEachKindAreCheckedAndGoIntoTheBooking() {
        BookingDetailsActivity booking = bookingScreen();
        click(booking, "Add passengers, a note or instructions");
        Activity options = open(started(booking, "OPTIONS_FRAGMENT"));
        click(options, "Wheelchair ramp");
        click(options, "Carry chair, floors");
        type(options, "two");
        click(options, "Confirm");
        // The text "two" is rejected with this message; after OK the field is typed again.
        waitFor(() -> find(options, "Carry chair, floors must be a number.") != null);
        click(options, "OK");
        // The value with surrounding spaces is accepted and is later shown as a plain "3".
        type(options, " 3 ");
        click(options, "Confirm");
        click(options, "Escort");
        click(options, "Nurse");
        // Return pickup is confirmed with OK alone, and its stored value is the date and time that
        // the final pattern matches.
        click(options, "Return pickup");
        click(options, "OK");
        click(options, "Door code");
        type(options, "4711");
        click(options, "Confirm");
        waitFor(() -> textOf(options, "Carry chair, floors").equals("Carry chair, floors 3"));
        click(options, "Done");
        answer(booking, options);
        // All five choices are counted: ramp, floors, escort, return pickup and door code.
        waitFor(() -> find(booking, "5 special instructions") != null);
        StringBuilder stored = new StringBuilder();
        for (SpecialInstruction instruction : made(confirm(booking)).instructions)
            stored.append(instruction.code).append('=').append(instruction.value).append(' ');
        // The stored order (RAMP, FLOORS, DOOR, ESCORT, RETURN) differs from the order in which
        // the choices were picked, so the app sets it; the ramp carries no value and is stored as
        // null.
        assertTrue(stored.toString(), stored.toString().matches("RAMP=null FLOORS=3 DOOR=4711 ESCORT=Nurse RETURN=\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d "));
    }

    @Test
    public void corporateBookingAsksForTheAccountsReferencesAndKeepsThem() {
        backend.setCorporateAccount("ACME1", "Acme Ltd", null);
        List<AuthFieldValue> login = new ArrayList<>();
        // Builds the two corporate login fields by hand, with the account id matching the one set
        // on the backend above.
        for (LoginFieldType key : new LoginFieldType[]{LoginFieldType.ACCOUNT, LoginFieldType.CALLER}) {
            AuthFieldValue field = new AuthFieldValue();
            field.key = key;
            field.value = key == LoginFieldType.ACCOUNT ? "ACME1" : "Carl Caller";
            login.add(field);
        }
        execute(new LoginCorporateAction(login, "447911123999", "carl@acme.example", true));
        // The address screen is opened directly for a corporate pickup rather than through the
        // main screen.
        Activity select = open(new Intent(app(), SelectAddressActivity.class)
                .putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE).putExtra("ADDRESS_TYPE", AddressSearchType.PICKUP));
        type(select, "Trafalgar");
        click(select, "Trafalgar Square");
        dropOff(select);
        BookingDetailsActivity booking = open(started(select, "BookingDetailsActivity"));
        // Waits only for some pound price, not a fixed fare.
        waitFor(() -> textOf(booking, "Standard car").contains("£"));
        click(booking, "Book now");
        Activity payment = open(started(booking, "SELECT_PAYMENT_FRAGMENT"));
        click(payment, "Account");
        answer(booking, payment);
        Activity references = open(started(booking, "REFERENCES_FRAGMENT"));
        // Done is pressed while the mandatory cost centre is still unset, and the screen stays on
        // the references.
        click(references, "Done");
        assertEquals("Cost centre * Not set", textOf(references, "Cost centre *")); // mandatory, still asked for
        click(references, "Cost centre *");
        click(references, "Sales");
        click(references, "Purchase order *");
        type(references, "PO-4471");
        click(references, "Confirm");
        click(references, "Done");
        answer(booking, references);
        click(booking, "Book now");
        String number = open(started(booking, "SUCCESS_CONFIRM_BOOKING_FRAGMENT")).getIntent().getStringExtra("BOOKING_NUMBER");
        StringBuilder stored = new StringBuilder();
        for (Reference reference : execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.CORPORATE), number, false)).value.bookings.get(0).references)
            stored.append(reference.name).append('=').append(reference.value).append(' ');
        // The unset optional project is stored with a null value, and the stored names drop the "
        // *" that marks mandatory fields.
        assertEquals("Cost centre=Sales Purchase order=PO-4471 Project=null ", stored.toString());
    }
}
