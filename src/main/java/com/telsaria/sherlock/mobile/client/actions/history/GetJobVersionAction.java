/*
 * Asks the history service for one booking's version; nothing is read from or written to the local
 * database.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingVersionResponse;

import java.util.UUID;

/**
 * Asks the server for the booking's current version, to tell whether its details changed.
 */
public class GetJobVersionAction extends ClientRestAction<BookingVersionResponse> {
    private CustomerType customerType;
    private UUID jobId;

    public GetJobVersionAction(CustomerType customerType, UUID jobId) {
        this.customerType = customerType;
        this.jobId = jobId;
    }

    @Override
    public BookingVersionResponse execute(ClientRestManager restManager) throws RestError {
        // The customer type and job id travel together in a BookingRequest. No comparison with a
        // stored version happens here, and a RestError passes straight through.
        return restManager.getService(HistoryRestService.class).getVersion(new BookingRequest(customerType, jobId));
    }
}
