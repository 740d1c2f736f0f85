package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

/**
 * Hands out JobContexts from the scope's producer; injected into the actions that start a booking.
 */
public interface JobContextMetaFactory {
    JobContext getJobContext();

    JobContext getJobContext(BookingDetails bookingDetails, BookingOperationType operationType);
}
