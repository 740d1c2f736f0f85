package com.telsaria.sherlock.mobile.client.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Lists;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.history.SearchHistoryBookingAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.ui.activities.BookingDetailsActivity;
import com.telsaria.sherlock.mobile.client.ui.main.ScreenTestBase;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

/** The booking details' jobs, Trafalgar Square to the Tower of London: price and delay, options, payment and discount, confirmation, partner offer. */
public class BookingTest extends ScreenTestBase {

    /** The backend's fare at this hour: 20% more from 22:00 to 06:00. */
    private static String fare(double day) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return String.format(Locale.UK, "£%.2f", hour >= 22 || hour < 6 ? day * 1.2 : day);
    }

    @Test
    public void bookingDetailsShowTheRouteThePriceAndTheDelayOfTheService() {
        BookingDetailsActivity booking = bookingScreen();
        assertEquals("Pickup Trafalgar Square", textOf(booking, "Trafalgar Square"));
        assertEquals("Drop-off Tower of London", textOf(booking, "Tower of London"));
        assertEquals("Standard car Price " + fare(9.28), textOf(booking, "Standard car"));
        assertNotNull(find(booking, "Journey about 8 min"));
        ((ViewPager) booking.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout)).setCurrentItem(1);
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
        waitFor(() -> textOf(booking, "Standard car").equals("Standard car Price " + fare(9.78)));
        String number = confirm(booking).getIntent().getStringExtra("BOOKING_NUMBER");
        BookingDetails made = execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.RETAIL), number, false)).value.bookings.get(0);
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
        waitFor(() -> find(booking, "Cash") != null);
        click(booking, "Add discount");
        Activity discounts = open(started(booking, "DISCOUNTS_FRAGMENT"));
        click(discounts, "Vouchers");
        click(discounts, "Welcome discount");
        answer(booking, discounts);
        waitFor(() -> textOf(booking, "Standard car").contains(fare(9.28 * 0.9)));
    }

    @Test
    public void bookingIsConfirmedAndAPartnerDriverTakesTheNextWhenNoCarIsFree() {
        BookingDetailsActivity booking = bookingScreen();
        ((ViewPager) booking.findViewById(R.id.bookingDetailsOptionsFragment_serviceLayout)).setCurrentItem(1);
        waitFor(() -> find(booking, "Now, car in 10 min") != null);
        Activity success = confirm(booking);
        assertNotNull(find(success, "Booking 100001"));
        click(success, "Book again");
        answer(booking, success);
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
        click(select, "As directed (hire by the time)");
        Activity hire = open(started(select, "AS_DIRECTED_FRAGMENT"));
        click(hire, "Done");
        answer(select, hire);
        answer(main, select);
        BookingDetailsActivity booking = open(started(main, "BookingDetailsActivity"));
        waitFor(() -> textOf(booking, "Standard car").equals("Standard car Price " + fare(3.5 + 0.35 * 60)));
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
        assertTrue(made(open(started(blind, "SUCCESS_CONFIRM_BOOKING_FRAGMENT"))).routeInfo.destinationUnknown);
    }

    private BookingDetails made(Activity success) {
        String number = success.getIntent().getStringExtra("BOOKING_NUMBER");
        return execute(new SearchHistoryBookingAction(Lists.newArrayList(CustomerType.RETAIL), number, false)).value.bookings.get(0);
    }
}
