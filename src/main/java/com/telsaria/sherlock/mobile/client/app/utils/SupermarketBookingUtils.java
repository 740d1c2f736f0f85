package com.telsaria.sherlock.mobile.client.app.utils;

import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;

/**
 * Supermarket bookings: bookings whose driver is not shown to the customer (the active bookings
 * list shows them as still waiting for a driver).
 * <p>
 * Nothing the client receives for a booking marks it as a supermarket booking: the list entry
 * (customer type, number, status, service, driver, route info, pickup and drop) has no such field,
 * and neither the service nor the booking's stored flags name one. Until the server sends such a
 * mark, no booking is one.
 */
public class SupermarketBookingUtils {

    private SupermarketBookingUtils() {
    }

    /**
     * Always false: no field of the list entry tells a supermarket booking apart (see the class
     * comment).
     */
    public static boolean isSupermarketBooking(BookingListDto booking) {
        return false;
    }
}
