/*
 * Checks the main screen's behaviour: the pickup address and each service's delay following the
 * map, the location permission, the service carousel, booking for later, active bookings,
 * favourites, the drawer and an account put on hold. Most tests reach the screen through
 * mainScreen() and then work on main, which is inherited rather than declared here. Screens the
 * main screen starts are looked up by tag or class and answered back to it. Backend state such as
 * booking advances and bans is set through backend, and data such as favourites is created with
 * actions run by execute().
 */
package com.telsaria.sherlock.mobile.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.common.collect.Lists;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.address.book.CreateFavouriteAddressAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetAvailableServiceListAction;
import com.telsaria.sherlock.mobile.client.actions.data.GetServiceItemsAction;
import com.telsaria.sherlock.mobile.client.actions.history.CreateFavouriteBookingAction;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.fragments.main.ServiceSelectionFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The main screen's jobs: the pickup under the map, services and delays, now or later, active bookings, favourites, drawer, account on hold. */
public class MainScreenTest extends ScreenTestBase {

    @Test
    public void pickupIsTheAddressUnderTheMapWithTheDelayOfEachService() {
        mainScreen();
        int[] bar = new int[2], pin = new int[2];
        main.findViewById(R.id.mapAddressBarView).getLocationInWindow(bar);
        main.findViewById(R.id.currentPositionPin).getLocationInWindow(pin);
        // the address bar is a strip over the top of the map: the pin shows below it
        assertTrue(bar[1] + main.findViewById(R.id.mapAddressBarView).getHeight() < pin[1]);
        // Panning to the same coordinates that the favourites test stores for the British Museum
        // must show that name and each service's delay.
        pan(51.5194, -0.127);
        waitFor(() -> find(main, "British Museum") != null && textOf(main, "min").equals("7 min")
                && textOf(main, "Standard car").equals("7 min 4 Standard car") && textOf(main, "Wheelchair accessible").equals("8 min 3 Wheelchair accessible"));
        pan(51.5608, -0.1629);
        // Here the address shows as "?" and the standard car's delay as a dash instead of minutes.
        waitFor(() -> find(main, "?") != null && textOf(main, "Standard car").startsWith("—"));
        click(main.findViewById(R.id.mapAddressBarView));
        Activity manual = open(started(main, "ADD_MANUAL_ADDRESS_FRAGMENT"));
        type(manual, "Heath House");
        click(manual, "Confirm");
        answer(main, manual);
        // Once an address is entered by hand, the delay is shown in minutes again.
        waitFor(() -> find(main, "Heath House") != null && textOf(main, "Standard car").matches("\\d+ min.*"));
    }

    @Test
    public void myLocationAsksForThePermissionThenBringsTheMapToTheCustomer() {
        mainScreen();
        Location tower = new Location(LocationManager.GPS_PROVIDER);
        tower.setLatitude(51.5081);
        tower.setLongitude(-0.0759);
        // The fix is stamped with the current time and then set as the GPS provider's last known
        // location.
        tower.setTime(System.currentTimeMillis());
        shadowOf(main.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, tower);
        click(main.findViewById(R.id.myLocationButton));
        Activity modal = open(started(main, "LOCATION_PERMISSION_REQUIRED_FRAGMENT"));
        // The permissions are granted on the shadow application before the modal's positive button
        // is pressed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(modal.findViewById(R.id.baseConfirmModalFragment_positiveButton));
        answer(main, modal);
        waitFor(() -> find(main, "Tower of London") != null);
    }

    @Test
    public void serviceCardChosenFromTheCarouselBecomesTheService() {
        mainScreen();
        click(main, "Standard car");
        Activity modal = open(started(main, "SERVICE_INFO_CAROUSEL_FRAGMENT"));
        click(modal, "Wheelchair accessible");
        answer(main, modal);
        // The main delay becomes the 10 min of the chosen wheelchair service.
        waitFor(() -> textOf(main, "min").equals("10 min"));
    }

    /** The carousel's rows show their services as they are now: another account's colours, a new name, a new place. */
    @Test
    public void carouselRowsFollowTheirServicesWhenTheListChanges() {
        mainScreen();
        ServiceSelectionFragment carousel = (ServiceSelectionFragment) main.getSupportFragmentManager().findFragmentByTag("SERVICE_SELECTION_FRAGMENT");
        // Switching to corporate must recolour the row backgrounds to the corporate primary
        // colour.
        carousel.updateCustomerType(CustomerType.CORPORATE);
        waitFor(() -> ((GradientDrawable) find(main, "Standard car").getBackground()).getColor().getDefaultColor()
                == ContextCompat.getColor(main, R.color.corporate_primary_color));
        // A fresh retail list is loaded with the two actions, its first item is renamed, and the
        // list is shown in reverse order.
        List<ServiceItem> renamed = execute(new GetServiceItemsAction(execute(new GetAvailableServiceListAction(CustomerType.RETAIL))));
        renamed.get(0).service.caption = "Standard saloon";
        Collections.reverse(renamed);
        carousel.updateServiceView(renamed, false);
        waitFor(() -> find(main, "Standard saloon") != null);
        // Reversed back, the renamed item returns to its first place, and a click on its new name
        // must still open the info carousel.
        Collections.reverse(renamed);
        carousel.updateServiceView(renamed, false);
        click(main, "Standard saloon");
        started(main, "SERVICE_INFO_CAROUSEL_FRAGMENT");
    }

    @Test
    public void bookingForLaterTakesThePickedDayToTheBooking() {
        mainScreen();
        click(main.findViewById(R.id.mainActivity_pickupLaterLayout));
        Activity picker = open(started(main, "JOB_TIME_FRAGMENT"));
        ((NumberPicker) picker.findViewById(R.id.jobDateTimePickerModalFragment_numberPicker)).setValue(1);
        click(picker, "OK");
        answer(main, picker);
        // The date is read from the picker's result intent, which is the value the booking must
        // carry.
        Date date = (Date) shadowOf(picker).getResultIntent().getSerializableExtra("DATE");
        assertTrue(date.getTime() > System.currentTimeMillis() + 18 * 3600_000L);
        // The service row now shows "Later" instead of a delay.
        waitFor(() -> textOf(main, "Standard car").equals("Later 4 Standard car"));
        click(main.findViewById(R.id.mainActivity_confirmPickupLayout));
        dropOff(main);
        JobContext job = (JobContext) started(main, "BookingDetailsActivity").getSerializableExtra("JOB_CONTEXT");
        assertEquals(date, job.date);
        assertEquals("Tower of London", job.stops.get(1).address.caption);
    }

    @Test
    public void activeBookingsAreCountedAndTheDriverFollowedFromTheMainScreen() {
        BookingDetailsActivity booking = bookingScreen();
        Activity success = confirm(booking);
        click(success, "Book again");
        answer(booking, success);
        click(booking, "Book now");
        click(open(started(booking, "SUCCESS_CONFIRM_BOOKING_FRAGMENT")), "OK");
        // Only 100001 is advanced to PASSENGER_ON_BOARD, and both bookings still count as active.
        assertEquals("PASSENGER_ON_BOARD", backend.advanceBooking("100001"));
        mainScreen();
        waitFor(() -> textOf(main, "Active bookings").equals("Active bookings 2"));
        click(main, "Active bookings");
        Activity list = open(started(main, "ACTIVE_BOOKINGS_FRAGMENT"));
        click(list, "Booking 100002");
        answer(main, list);
        // Tapping 100002 opens the history item screen with that booking in its intent.
        assertEquals("100002", ((BookingDetails) started(main, "HistoryItemActivity").getSerializableExtra("BOOKING_HISTORY_ITEM")).number);
        backend.advanceBooking("100002");
        backend.advanceBooking("100002");
        // 100002 is advanced twice more; "Follow your driver" then opens 100001.
        mainScreen();
        click(main, "Follow your driver");
        assertEquals("100001", ((BookingDetails) started(main, "HistoryItemActivity").getSerializableExtra("BOOKING_HISTORY_ITEM")).number);
    }

    @Test
    public void favouritesAreBookedAgainFromTheMainScreen() {
        String number = confirm(bookingScreen()).getIntent().getStringExtra("BOOKING_NUMBER");
        BookingDetails made = execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.RETAIL), number, false)).value.bookings.get(0);
        // The favourite booking and the favourite address are created through actions rather than
        // through the screens.
        execute(new CreateFavouriteBookingAction(made, "Tower trip"));
        Address museum = new Address();
        museum.caption = "British Museum";
        museum.latitude = 51.5194;
        museum.longitude = -0.127;
        execute(new CreateFavouriteAddressAction("Museum", null, museum, CustomerType.RETAIL));
        mainScreen();
        click(main, "Addresses");
        Activity addresses = open(started(main, "MAIN_FAVORITE_ADDRESSES_FRAGMENT"));
        click(addresses, "Museum");
        answer(main, addresses);
        // Choosing the favourite address moves the pickup to the British Museum.
        waitFor(() -> find(main, "British Museum") != null);
        click(main, "Favourites");
        Activity bookings = open(started(main, "FAVORITE_BOOKINGS_FRAGMENT"));
        click(bookings, "Tower trip");
        answer(main, bookings);
        JobContext job = (JobContext) started(main, "BookingDetailsActivity").getSerializableExtra("JOB_CONTEXT");
        // The favourite booking keeps the original drop-off.
        assertEquals("Tower of London", job.stops.get(1).address.caption);
    }

    @Test
    public void aTripAfterABookingAsksForItsDropOffAgain() {
        BookingDetailsActivity booking = bookingScreen();
        Activity success = confirm(booking);
        click(success, "OK");
        answer(booking, success);
        // The MainActivity intent started by the booking screen is delivered to the existing main
        // activity as a new intent; after that, "Now" must open address selection again.
        getInstrumentation().callActivityOnNewIntent(main, started(booking, "MainActivity"));
        click(main, "Now");
        started(main, "SelectAddressActivity");
    }

    @Test
    public void drawerOpensTheCustomersScreens() {
        mainScreen();
        DrawerLayout drawer = main.findViewById(R.id.mainActivity_drawerLayout);
        click(main.findViewById(R.id.toolbarView_leftButton));
        // frame() always returns true and comes first in the condition, so each poll draws a frame
        // before the drawer is checked.
        waitFor(() -> frame() && drawer.isDrawerOpen(Gravity.START));
        click(main, "My addresses");
        started(main, "MyAddressesActivity");
        // After "My addresses" opens, the drawer must be fully slid away: isDrawerVisible is false
        // only then.
        waitFor(() -> frame() && !drawer.isDrawerVisible(Gravity.START));
        click(main.findViewById(R.id.toolbarView_leftButton));
        waitFor(() -> frame() && drawer.isDrawerOpen(Gravity.START));
        click(main, "My bookings");
        started(main, "HistoryListActivity");
    }

    /** The display draws a frame (the drawer slides on frames). */
    private boolean frame() {
        // Draws the whole window into a bitmap the size of the decor view; Bitmap.createBitmap
        // throws IllegalArgumentException for a width or height of 0, so the view must already be
        // laid out.
        View root = main.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    @Test
    public void accountPutOnHoldGoesBackToTheWelcomeScreen() {
        mainScreen();
        backend.ban(PHONE);
        // After the ban, panning the map is enough to send the customer to the welcome screen.
        pan(51.5194, -0.127);
        Intent welcome = started(main, "WelcomeActivity");
        assertTrue(welcome.getBooleanExtra("LOGIN_PROBLEM", false));
        // With FLAG_ACTIVITY_CLEAR_TASK set, the task's existing activities are cleared when the
        // welcome screen starts.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
