package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingDetailsResponse;

import java.util.UUID;

/**
 * The stored copy of the booking, in the answer shape of {@link LoadJobDetailsAction}; booking is
 * null when none is stored. Reads the local database only.
 */
public class LoadJobDetailsDbAction extends BaseBookingDetailsAction<BookingDetailsResponse> {
    private UUID jobId;

    public LoadJobDetailsDbAction(UUID jobId) {
        this.jobId = jobId;
    }

    @Override
    public BookingDetailsResponse execute(ClientRestManager restManager) throws RestError {
        BookingDetailsResponse response = new BookingDetailsResponse();
        response.booking = BookingDetailsDbHelper.loadBooking(dbManager, jobId);
        return response;
    }
}
