/*
 * Sends the booking's customer type and id to the history service, and only an OK answer changes
 * anything locally: the passed object is marked hidden, its stored row is deleted and its
 * passed-stop preference is removed. A null or non-OK answer leaves the object, database and
 * preferences as they were, and is returned to the caller unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;

import org.brooth.jeta.inject.Inject;

/**
 * Hides the booking from the history. Once the server agrees, the stored copy is deleted, so the
 * lists no longer show it.
 */
public class HideBookingAction extends ClientRestAction<BaseResponse> {
    @Inject
    protected DbManager dbManager;

    private BookingDetails booking;

    public HideBookingAction(BookingDetails booking) {
        this.booking = booking;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        BaseResponse response = restManager.getService(HistoryRestService.class)
                .hide(new BookingRequest(booking.customerType, booking.id));
        if (response != null && response.status == ResponseStatus.OK) {
            booking.hidden = true;
            BookingDetailsDbHelper.deleteBooking(dbManager, booking.id);
            // The key is the same prefix plus id that LoadHistoryJobsAction removes when it prunes
            // bookings, so both paths clear the same entry.
            prefs.edit().remove("JOB_DRIVER_PASSED_STOP_ID_" + booking.id).apply();
        }
        return response;
    }
}
