/*
 * Builds one complaint request from the booking's customer type and id plus the message, and sends
 * it to the complaint service. Its answer is returned, and the local database is not changed.
 */
package com.telsaria.sherlock.mobile.client.actions.complaint;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.ComplaintRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.complaint.CreateComplaintRequest;

import org.brooth.jeta.inject.Inject;

/**
 * Files the customer's complaint (feedback text) about the booking.
 */
public class CreateComplaintAction extends ClientRestAction<BaseResponse> {

    @Inject
    protected DbManager dbManager;

    private BookingDetails bookingDetails;
    private String message;

    public CreateComplaintAction(BookingDetails bookingDetails, String message) {
        this.bookingDetails = bookingDetails;
        this.message = message;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        CreateComplaintRequest request = new CreateComplaintRequest();
        // bookingDetails must not be null. Only its customer type and id are sent, not the rest of
        // the booking.
        request.customerType = bookingDetails.customerType;
        request.bookingId = bookingDetails.id;
        // The message is sent as given, null or empty included.
        request.message = message;
        // The answer's status is not checked here; the caller decides what a failure means.
        return restManager.getService(ComplaintRestService.class).createComplaint(request);
    }
}
