package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.orm.entity.PaymentType;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.ShortCreditCard;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.orm.entity.Voucher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The booking being put together, as the booking calls send it: the route, the service, the time
 * and the options of a {@link JobContext}, for one customer type.
 */
public class JobRequest {
    public CustomerType customerType;
    /**
     * What is done with {@link #sourceBookingId}; both null for a new booking.
     */
    public BookingOperationType operationType;
    public UUID sourceBookingId;
    /**
     * Pickup first, drop-off last. A stop whose address has no coordinates stands for the
     * drop-off of an as-directed or destination-unknown route.
     */
    public List<Stop> stops;
    public List<Contact> passengers;
    public JobService service;
    /**
     * Pickup time; null for as soon as possible.
     */
    public Date date;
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
    public List<Reference> references;
    public List<SpecialInstruction> instructions;

    public JobRequest() {
    }

    /**
     * Copies the job's route and options; the lists are copied, so the request does not change
     * with the job.
     */
    public JobRequest(JobContext job, CustomerType customerType) {
        this.customerType = customerType;
        this.operationType = job.operationType;
        // A job copied from a booking without an operation (a repeated favourite) is a new booking.
        this.sourceBookingId = job.operationType != null && job.bookingDetails != null ? job.bookingDetails.id : null;
        this.stops = new ArrayList<>(job.stops);
        this.passengers = new ArrayList<>(job.passengers);
        this.service = job.service;
        this.date = job.date;
        this.routeInfo = job.routeInfo;
        this.paymentType = job.paymentType;
        this.creditCard = job.creditCard;
        this.payPalAccount = job.payPalAccount;
        this.voucher = job.voucher;
        this.loyaltyCard = job.loyaltyCard;
        this.contact = job.contact;
        this.notes = job.notes;
        this.numberOfPassengers = job.numberOfPassengers;
        this.smallBagsNumber = job.smallBagsNumber;
        this.bigBagsNumber = job.bigBagsNumber;
        this.references = job.references != null ? new ArrayList<>(job.references) : null;
        this.instructions = job.instructions != null ? new ArrayList<>(job.instructions) : null;
    }
}
