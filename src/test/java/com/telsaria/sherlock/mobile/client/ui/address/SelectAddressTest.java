/*
 * Exercises each way the address search can fill a stop, and the booking screens a stop then leads
 * to. The ways covered are arrival points at airports, stations and cruise terminals, special
 * places and another account's meeting points. Phone contacts, a pin on the map, recent and
 * favourite addresses and plain search by name are covered too. Most tests open
 * SelectAddressActivity for a pickup and step through screens with next() and back(). They read
 * the chosen address from the JOB_CONTEXT extra of the screen the search opens next. Trips booked
 * along the way are added to booked so they are ended after the test.
 */
package com.telsaria.sherlock.mobile.client.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Lists;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.actions.login.LoginCorporateAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSearchType;
import com.telsaria.sherlock.mobile.client.dto.enums.AddressSource;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.StopOperationType;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.DeliveryActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.FlightDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.SelectAddressActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.ShipTerminalDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.TrainStationDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseActionActivity;
import com.telsaria.sherlock.mobile.client.ui.booking.BookingTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Choosing the address of a stop in every way the address search offers, and the details a stop then asks for. */
public class SelectAddressTest extends UiTestBase {

    /**
     * Every test here starts logged in as a retail customer; the corporate test logs in again on
     * top of this.
     */
    @Before
    public void login() {
        loggedInRetail();
    }

    /**
     * Opens the address search for the given kind of stop, always as a retail customer.
     */
    private Activity selectAddress(AddressSearchType type) {
        return open(new Intent(app(), SelectAddressActivity.class)
                .putExtra("CUSTOMER_TYPE", CustomerType.RETAIL).putExtra("ADDRESS_TYPE", type));
    }

    /** Opens the option of the pickup search, taps the places in turn and gives the choice back to the search. */
    private Activity arrivalDetails(String option, String... places) {
        Activity select = selectAddress(AddressSearchType.PICKUP);
        tap(select, option);
        // list holds the screen opened last; each place opens a further list from the one before.
        Activity list = select;
        for (String place : places) {
            list = next(list);
            tap(list, place);
        }
        // Closing down to the search screen hands each choice back in turn, and the search then
        // opens the arrival details screen.
        while (list != select)
            list = back(list);
        return next(select);
    }

    /** Types the arrival number, waits for its delay and confirms: the drop-off search gets the booking. */
    private JobContext confirmArrival(Activity details, String number, String delay) {
        type(details, R.id.arrivalDetailsActivity_numberEditText, number);
        ((TextView) details.findViewById(R.id.arrivalDetailsActivity_numberEditText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The delay is fetched after the number is submitted with the keyboard's done action, so
        // this polls until the delay text contains it; for a ship the expected delay is empty,
        // which any text contains.
        waitFor(() -> ((TextView) details.findViewById(R.id.arrivalDetailsActivity_delayTextView)).getText().toString().contains(delay) ? true : null);
        tap(details, "Confirm");
        Activity drop = next(details);
        // Confirming moves on to the drop-off search, whose intent carries the job with the pickup
        // filled in.
        assertEquals(AddressSearchType.DROPOFF, drop.getIntent().getSerializableExtra("ADDRESS_TYPE"));
        return (JobContext) drop.getIntent().getSerializableExtra("JOB_CONTEXT");
    }

    @Test
    public void airportTerminalMeetingPointThenFlightDetails() {
        // An airport pickup goes through airport, terminal and meeting point, then opens the
        // flight details screen.
        Activity details = arrivalDetails("Airports", "Heathrow", "Terminal 5", "Short stay car park");
        assertEquals(FlightDetailsActivity.class, details.getClass());
        tap(details, "Airline (optional)");
        Activity airlines = next(details);
        type(airlines, R.id.searchToolbarView_searchEditText, "VS");
        tap(airlines, "Virgin Atlantic");
        back(airlines);
        // The pickup carries the meeting point's caption with its level, and the flight number and
        // airline code in its fields map.
        Address pickup = confirmArrival(details, "VS4", "40 min late").stops.get(0).address;
        assertEquals("Short stay car park, level 4", pickup.caption);
        assertEquals("VS4", pickup.fields.get("NUMBER"));
        assertEquals("VS", pickup.fields.get("AIRLINE"));
    }

    @Test
    public void trainStationMeetingPointThenTrainDetails() {
        Activity details = arrivalDetails("Train stations", "King's Cross", "Taxi rank");
        assertEquals(TrainStationDetailsActivity.class, details.getClass());
        Address pickup = confirmArrival(details, "1P12", "10 min late").stops.get(0).address;
        // Station and cruise pickups are told apart by their source, not by caption.
        assertEquals(AddressSource.TRAIN_MEETING_POINT, pickup.source);
        assertEquals("1P12", pickup.fields.get("NUMBER"));
    }

    @Test
    public void cruiseTerminalBerthThenShipDetails() {
        Activity details = arrivalDetails("Cruise terminals", "Dover", "Cruise Terminal 2");
        assertEquals(ShipTerminalDetailsActivity.class, details.getClass());
        Address pickup = confirmArrival(details, "Aurora", "").stops.get(0).address;
        assertEquals(AddressSource.BERTH, pickup.source);
        assertEquals("Aurora", pickup.fields.get("NUMBER"));
    }

    /**
     * Reads the pickup address from the job the search passed on to the next screen; stop 0 is the
     * pickup.
     */
    private static Address pickupOf(Activity screen) {
        return ((JobContext) screen.getIntent().getSerializableExtra("JOB_CONTEXT")).stops.get(0).address;
    }

    @Test
    public void specialPlaceMeetingPoint() {
        Activity select = selectAddress(AddressSearchType.PICKUP);
        tap(select, "Places");
        Activity places = next(select);
        // Category, place and entrance are all chosen on the same places screen, which then closes
        // back to the search.
        tap(places, "Hospitals");
        tap(places, "St Thomas");
        tap(places, "A&E entrance");
        back(places);
        // The choice is checked through data, the combined text of place and point.
        assertEquals("St Thomas' Hospital, A&E entrance", pickupOf(next(select)).data);
    }

    @Test
    public void meetingPointOfTheOtherAccountAsksToSwitchToIt() {
        // A corporate account is set up on the backend and logged into, so the search below runs
        // for a corporate customer.
        backend.setCorporateAccount("ACC7", "Acme Care", "2468", "Bob Caller");
        execute(new LoginCorporateAction(ProfileUtils.buildCorporateAuthFields("ACC7", "Bob Caller", "2468"),
                "+447700900456", "bob@acme.test", true));
        Activity select = open(new Intent(app(), SelectAddressActivity.class)
                .putExtra("CUSTOMER_TYPE", CustomerType.CORPORATE).putExtra("ADDRESS_TYPE", AddressSearchType.INTERMEDIATE));
        // The airport lists are walked by hand because the meeting points screen is checked before
        // anything on it is tapped.
        tap(select, "Airports");
        Activity list = select;
        for (String place : new String[]{"Heathrow", "Terminal 2"}) {
            list = next(list);
            tap(list, place);
        }
        Activity points = next(list);
        // Points reserved for the personal account are marked, and choosing one asks to switch;
        // the positive button accepts the switch.
        see(points, "Only with your personal account");
        tap(points, "Special assistance point");
        see(points, "can only be booked with your personal account");
        click(points, R.id.baseConfirmModalFragment_positiveButton);
        // Closes every screen down to the search so the choice reaches it.
        while (points != select)
            points = back(points);
        Activity next = next(select);
        // After the switch the next screen runs for the retail customer and carries the chosen
        // point as the pickup.
        assertEquals(CustomerType.RETAIL, next.getIntent().getSerializableExtra("CUSTOMER_TYPE"));
        assertEquals("Heathrow Terminal 2, special assistance point", pickupOf(next).data);
    }

    /** The phone's contacts, as the host's contacts app keeps them. */
    public static class Contacts extends ContentProvider {
        /**
         * Needs no setup; returning true reports the provider as loaded.
         */
        public boolean onCreate() { return true; }
        /**
         * Answers any query with one row of a name and a two-line address; MatrixCursor needs the
         * row to match the column count, so the caller must ask for exactly two columns.
         */
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"Sherlock Holmes", "221B Baker Street\nLondon NW1 6XE"});
            return cursor;
        }
        /**
         * Type, insert, delete and update do nothing, leaving the provider read-only.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactAddressIsSearchedByItsText() {
        // Registered under the contacts authority so the app's contact lookups reach the provider
        // above; the permission lets the app read it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity select = selectAddress(AddressSearchType.PICKUP);
        tap(select, "Addresses of my contacts");
        Activity contacts = next(select);
        tap(contacts, "Sherlock Holmes");
        // Choosing a contact returns to the search, which then lists the contact's address text as
        // a result to tap.
        back(contacts);
        tap(select, "221B Baker Street");
        // Only the first line of the stored address becomes the caption.
        assertEquals("221B Baker Street", pickupOf(next(select)).caption);
    }

    @Test
    public void pickupPinnedOnTheMapAtMyLocation() {
        // The permissions and the simulated GPS fix let the map's my-location button move to this
        // point, and the place checked below is the one found there.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5082);
        here.setLongitude(-0.0761);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity select = selectAddress(AddressSearchType.PICKUP);
        tap(select, "Choose on the map");
        Activity map = next(select);
        map.findViewById(R.id.myLocationButton).performClick();
        see(map, "Tower of London");
        tap(map, "Confirm this address");
        back(map);
        assertEquals("Tower of London", pickupOf(next(select)).caption);
    }

    /** The view showing the text in the address list scrolled to its end (the rows are under the header); null if none. */
    private static View row(Activity select, String text) {
        // The list is scrolled to its last item first because the rows sit under a header and may
        // be off screen; the search for the text then covers the whole window, not only the list.
        RecyclerView list = select.findViewById(R.id.baseRecyclerFragment_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return find(select.getWindow().getDecorView(), text);
    }

    /** Taps the star of the address row showing the text: the screen it opens. */
    private Activity star(Activity select, String text) {
        // Waits for the text, then climbs from the matching text view to the first ancestor that
        // holds the star checkbox.
        View row = waitFor(() -> row(select, text));
        while (row.findViewById(R.id.addressItem_favouriteCheckBox) == null)
            row = (View) row.getParent();
        row.findViewById(R.id.addressItem_favouriteCheckBox).performClick();
        return next(select);
    }

    @Test
    public void recentAddressStarredAsAFavouriteThenUnstarred() {
        // Booking a trip first puts its pickup among the recent addresses.
        book("Camden Market", "Hyde Park Corner");
        Activity select = selectAddress(AddressSearchType.PICKUP);
        // Starring a recent address opens the naming dialog.
        Activity name = star(select, "Camden Market");
        type(name, R.id.createFavoriteAddressModalFragment_favoriteEditText, "Stalls");
        click(name, R.id.submitGroupButtonsContainer_positiveButton);
        back(name);
        // Starring the new favourite opens a removal confirmation instead.
        Activity remove = star(select, "Stalls");
        see(remove, "Stalls will be removed from your addresses.");
        click(remove, R.id.baseConfirmModalFragment_positiveButton);
        back(remove);
        // Polls until no row shows the favourite's name; starring the original address must then
        // open the create dialog again, showing it is no longer a favourite.
        waitFor(() -> row(select, "Stalls") == null ? true : null);
        assertEquals("CREATE_FAVOURITE_ADDRESS_FRAGMENT", star(select, "Camden Market").getIntent().getStringExtra("FRAGMENT_CONTENT_TAG"));
    }

    @Test
    public void pickupAndDropOffFoundByNameLeadToTheBookingDetails() {
        // Finds both places by name and expects the screen after the drop-off to be the booking
        // details.
        Activity details = bookingDetails("Trafalgar Square", "British Museum");
        assertEquals(BookingDetailsActivity.class, details.getClass());
        // Stops are kept in order: the first is the pickup, the second the drop-off.
        JobContext job = (JobContext) details.getIntent().getSerializableExtra("JOB_CONTEXT");
        assertEquals("Trafalgar Square", job.stops.get(0).address.caption);
        assertEquals("British Museum", job.stops.get(1).address.caption);
    }

    /** A stop's parcel way set on its contact form stays when the person is taken from the phone's contacts. */
    @Test
    public void deliveryStopKeepsItsParcelWayWhenTheContactComesFromThePhoneContacts() {
        // Uses the phone book provider from BookingTest, and opens the contact form directly with
        // an empty stop and variant 1.
        Robolectric.setupContentProvider(BookingTest.PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity contact = open(new Intent(app(), BaseActionActivity.class)
                .putExtra(BaseActionActivity.FRAGMENT_CONTENT_TAG, "DELIVERY_STOP_CONTACT_FRAGMENT")
                .putExtra("CUSTOMER_TYPE", CustomerType.RETAIL).putExtra("DELIVERY_STOP", new Stop()).putExtra("DELIVERY_STOP_VARIANT", 1));
        see(contact, "A parcel is picked up here").performClick(); // the switch
        click(contact, R.id.deliveryStopContactModalFragment_contactBookImageView);
        tap(contact, "Mary Watson");
        type(contact, R.id.phoneEditText, "07911123456"); // her mobile
        click(contact, R.id.submitGroupButtonsContainer_positiveButton);
        // The form returns the edited stop in its result intent; both the picked name and the
        // operation type are read from it.
        Stop stop = (Stop) shadowOf(contact).getResultIntent().getSerializableExtra("DELIVERY_STOP");
        assertEquals("Mary Watson", stop.contact.name);
        assertEquals(StopOperationType.PICKUP, stop.operationType);
    }

    @Test
    public void courierBookingAsksTheDeliveryStopContactsAndPayerAndIsBookedWithThem() {
        Activity details = bookingDetails("Trafalgar Square", "British Museum");
        ViewPager services = details.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout);
        // the services load in the background; once shown, the screen turns to the job's service
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getCount() > 3 ? true : null);
        // Index 3 is taken to be the courier service, as the next line checks.
        services.setCurrentItem(3);
        see(details, "Courier");
        // Confirming this job asks for payment first, then opens the delivery screen.
        click(details, R.id.bookingDetailsActivity_confirmButton);
        Activity payment = next(details);
        tap(payment, "Cash");
        back(payment);
        Activity delivery = next(details);
        assertEquals(DeliveryActivity.class, delivery.getClass());
        // One contact is added per stop, in stop order, each on its own form.
        for (String name : new String[]{"Ann Smith", "Bob Jones"}) {
            tap(delivery, "Add the contact at this stop");
            Activity contact = next(delivery);
            type(contact, R.id.deliveryStopContactModalFragment_nameEditText, name);
            type(contact, R.id.phoneEditText, "07911123456");
            click(contact, R.id.submitGroupButtonsContainer_positiveButton);
            back(contact);
        }
        // The recipient is chosen as payer, which the booking later shows as the second stop's
        // payer flag.
        click(delivery, R.id.deliveryActivity_payerLayout);
        tap(delivery, "Recipient");
        tap(delivery, "Confirm delivery");
        back(delivery);
        // The screen after delivery carries the booking number, and adding it to booked lets the
        // trip be ended after the test.
        String number = next(details).getIntent().getStringExtra("BOOKING_NUMBER");
        booked.add(number);
        // Searching the history by number reads the booking back from the server, so the checks
        // cover what was actually booked.
        BookingDetails made = execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.RETAIL), number, false)).value.bookings.get(0);
        assertEquals("Courier", made.service.caption);
        assertEquals("Ann Smith", made.getStops().get(0).contact.name);
        assertEquals("Bob Jones", made.getStops().get(1).contact.name);
        assertTrue(made.getStops().get(1).payer);
    }
}
