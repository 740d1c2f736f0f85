/*
 * Asks the history service for one booking's details by customer type and id, using the dbManager
 * it inherits from BaseBookingDetailsAction to save the result. Nothing is stored unless the
 * answer is OK and carries a booking. The raw response goes back to the caller either way, even
 * when it is null or non-OK.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;

import java.util.UUID;

/**
 * Loads the booking's details from the server and stores them in place of the stored copy.
 */
public class LoadJobDetailsAction extends BaseBookingDetailsAction<BookingDetailsResponse> {
    private CustomerType customerType;
    private UUID jobId;

    public LoadJobDetailsAction(CustomerType customerType, UUID jobId) {
        this.customerType = customerType;
        this.jobId = jobId;
    }

    @Override
    public BookingDetailsResponse execute(ClientRestManager restManager) throws RestError {
        BookingDetailsResponse response = restManager.getService(HistoryRestService.class)
                .loadDetails(new BookingRequest(customerType, jobId));
        // An OK answer without a booking saves nothing, so the copy already stored stays as it
        // was.
        if (response != null && response.status == ResponseStatus.OK && response.booking != null) {
            BookingDetailsDbHelper.saveBooking(dbManager, response.booking);
        }
        return response;
    }
}
