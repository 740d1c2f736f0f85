package com.telsaria.sherlock.mobile.client.actions.history;

import android.content.SharedPreferences;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.HistoryRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Loads the booking history of the customer types from the server and makes the stored bookings
 * of those types a copy of it: listed bookings are stored, stored ones the server no longer lists
 * (hidden, removed) are deleted with their per-booking preferences.
 */
public class LoadHistoryJobsAction extends ClientRestAction<DetailedBookingsResponse> {
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;
    private boolean finishedOnly;

    /**
     * @param finishedOnly the answer lists only the bookings that are no longer active (all of
     *                     them are stored either way)
     */
    public LoadHistoryJobsAction(List<CustomerType> customerTypes, boolean finishedOnly) {
        this.customerTypes = customerTypes;
        this.finishedOnly = finishedOnly;
    }

    @Override
    public DetailedBookingsResponse execute(ClientRestManager restManager) throws RestError {
        HistoryRequest request = new HistoryRequest();
        request.customerTypes = customerTypes;
        DetailedBookingsResponse response = restManager.getService(HistoryRestService.class).loadHistory(request);

        if (response != null && response.status == ResponseStatus.OK) {
            List<BookingDetails> bookings = response.bookings != null ? response.bookings : new ArrayList<BookingDetails>();

            Set<UUID> listedIds = new HashSet<>();
            for (BookingDetails booking : bookings) {
                listedIds.add(booking.id);
            }
            for (UUID storedId : BookingDetailsDbHelper.queryBookingIds(dbManager, customerTypes, null, false)) {
                if (!listedIds.contains(storedId)) {
                    BookingDetailsDbHelper.deleteBooking(dbManager, storedId);
                    prefs.edit().remove("JOB_DRIVER_PASSED_STOP_ID_" + storedId).apply();
                }
            }
            BookingDetailsDbHelper.saveBookings(dbManager, bookings);

            response.bookings = finishedOnly ? BookingDetailsDbHelper.filterFinished(bookings) : bookings;
        }
        return response;
    }
}
