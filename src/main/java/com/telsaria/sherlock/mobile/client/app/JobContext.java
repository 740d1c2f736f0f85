package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Producer;

/**
 * The booking being put together on the booking screens. It travels between screens as a
 * Serializable extra (JOB_CONTEXT); the screens' actions edit its stops and passengers.
 */
@Producer
public class JobContext implements Serializable {

    /**
     * The booking this one starts from (repeat, return or amend), or null for a new booking.
     */
    public BookingDetails bookingDetails;

    /**
     * What is done with {@link #bookingDetails}; null for a new booking.
     */
    public BookingOperationType operationType;

    /**
     * Stops in route order: pickup first, then intermediate stops, then the dropoff.
     */
    public List<Stop> stops = new ArrayList<>();

    public List<Contact> passengers = new ArrayList<>();

    /**
     * A new, empty booking.
     */
    public JobContext() {
    }

    /**
     * A booking made from an existing one. Stops and passengers are copied into lists of their
     * own, so editing them leaves the existing booking as it is.
     */
    public JobContext(BookingDetails bookingDetails, BookingOperationType operationType) {
        this.bookingDetails = bookingDetails;
        this.operationType = operationType;
        if (bookingDetails.stops != null) {
            stops.addAll(bookingDetails.stops);
        }
        if (bookingDetails.passengers != null) {
            passengers.addAll(bookingDetails.passengers);
        }
    }
}
