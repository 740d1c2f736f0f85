/*
 * Sends one cancel request. Only when the answer is OK and carries a booking does it write that
 * booking over the stored copy through BookingDetailsDbHelper, using the dbManager inherited from
 * BaseBookingDetailsAction.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.cancellation.CancelBookingResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.UUID;

/**
 * Cancels the booking. Once cancelled, the stored copy is replaced with the cancelled booking the
 * server answers. CANCELLATION_CHARGE_CHANGED leaves everything as it is: the customer is asked
 * and the same action is sent again.
 */
public class CancelBookingAction extends BaseBookingDetailsAction<CancelBookingResponse> {
    private UUID bookingId;
    private CustomerType customerType;

    public CancelBookingAction(UUID bookingId, CustomerType customerType) {
        this.bookingId = bookingId;
        this.customerType = customerType;
    }

    @Override
    public CancelBookingResponse execute(ClientRestManager restManager) throws RestError {
        CancelBookingRequest request = new CancelBookingRequest();
        request.customerType = customerType;
        request.bookingId = bookingId;
        CancelBookingResponse response = restManager.getService(BookingRestService.class).cancel(request);
        // A null answer, any other status such as CANCELLATION_CHARGE_CHANGED, or an OK answer
        // without a booking leaves the database as it was. The response is still returned so the
        // caller can act on its status.
        if (response != null && response.status == ResponseStatus.OK && response.booking != null) {
            BookingDetailsDbHelper.saveBooking(dbManager, response.booking);
        }
        // May be null if the service returned null; callers must check before reading the status.
        return response;
    }
}
