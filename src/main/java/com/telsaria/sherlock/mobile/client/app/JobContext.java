package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.ShortCreditCard;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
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

    public JobService service;

    /**
     * Pickup time; null for as soon as possible.
     */
    public Date date;

    /**
     * As directed / destination unknown / wait and return; null or no option set for a plain
     * route.
     */
    public RouteInfo routeInfo;

    public PaymentType paymentType;
    public ShortCreditCard creditCard;
    public PayPalAccount payPalAccount;
    public Voucher voucher;
    public LoyaltyCard loyaltyCard;

    /**
     * The caller.
     */
    public Contact contact;

    /**
     * Note to the driver.
     */
    public String notes;

    public Integer numberOfPassengers;
    public Integer smallBagsNumber;
    public Integer bigBagsNumber;
    public List<Reference> references = new ArrayList<>();
    public List<SpecialInstruction> instructions = new ArrayList<>();

    /**
     * The price the booking screen calculated for the job, and the price before discounts (null
     * when no discount applies); both null until calculated.
     */
    public Price price;
    public Price extPrice;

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
        service = bookingDetails.service;
        date = bookingDetails.date;
        routeInfo = bookingDetails.routeInfo;
        paymentType = bookingDetails.paymentType;
        creditCard = bookingDetails.creditCard;
        payPalAccount = bookingDetails.payPalAccount;
        voucher = bookingDetails.voucher;
        loyaltyCard = bookingDetails.loyaltyCard;
        contact = bookingDetails.contact;
        notes = bookingDetails.notes;
        numberOfPassengers = bookingDetails.numberOfPassengers;
        smallBagsNumber = bookingDetails.smallBagsNumber;
        bigBagsNumber = bookingDetails.bigBagsNumber;
        if (bookingDetails.references != null) {
            references.addAll(bookingDetails.references);
        }
        if (bookingDetails.instructions != null) {
            instructions.addAll(bookingDetails.instructions);
        }
    }
}
