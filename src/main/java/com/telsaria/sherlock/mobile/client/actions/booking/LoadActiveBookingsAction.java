/*
 * Fetches the active bookings, saves them, then goes through the stored bookings that are still
 * active for the same customer types. Each one the server did not list is reconciled with a
 * details request to the history service. The set of ids from the first answer links the two
 * steps, and every stored booking missing from it costs one extra request.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ActiveBookingsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Loads the active bookings of the customer types and stores them. A stored booking still active
 * locally that the server no longer lists as active has ended (finished, cancelled): its details
 * are loaded again so the stored copy shows how it ended, or it is deleted when the server no
 * longer knows it.
 */
public class LoadActiveBookingsAction extends BaseBookingDetailsAction<ActiveBookingsResponse> {
    private List<CustomerType> customerTypes;

    public LoadActiveBookingsAction(List<CustomerType> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    public ActiveBookingsResponse execute(ClientRestManager restManager) throws RestError {
        ActiveBookingsRequest request = new ActiveBookingsRequest();
        request.customerTypes = customerTypes;
        ActiveBookingsResponse response = restManager.getService(BookingRestService.class).loadActiveBookings(request);

        // A null or non-OK answer skips all database work and is returned as is.
        if (response != null && response.status == ResponseStatus.OK) {
            // Ids the server calls active; a stored booking with one of these needs no extra
            // request.
            Set<UUID> activeIds = new HashSet<>();
            // A null list counts as none active, so every stored active booking is then checked.
            if (response.bookings != null) {
                for (BookingDetails booking : response.bookings) {
                    activeIds.add(booking.id);
                }
                BookingDetailsDbHelper.saveBookings(dbManager, response.bookings);
            }

            for (UUID storedId : BookingDetailsDbHelper.queryBookingIds(dbManager, customerTypes,
                    BookingDetailsDbHelper.ACTIVE_STATUSES, true)) {
                // Example: stored active bookings A and B, server lists only A. Only B gets a
                // details request.
                if (activeIds.contains(storedId)) {
                    continue;
                }
                BookingDetails stored = BookingDetailsDbHelper.loadBooking(dbManager, storedId);
                // An id whose booking no longer loads is skipped.
                if (stored == null) {
                    continue;
                }
                // The stored booking's own customer type is used, since the list can hold several
                // types.
                BookingDetailsResponse details = restManager.getService(HistoryRestService.class)
                        .loadDetails(new BookingRequest(stored.customerType, storedId));
                // A failed or non-OK details answer leaves the booking stored with its active
                // status, so the next run checks it again.
                if (details != null && details.status == ResponseStatus.OK) {
                    if (details.booking != null) {
                        BookingDetailsDbHelper.saveBooking(dbManager, details.booking);
                    } else {
                        // OK without a booking means the server no longer knows it, so the stored
                        // copy is deleted.
                        BookingDetailsDbHelper.deleteBooking(dbManager, storedId);
                    }
                }
            }
        }
        // Returns the active-list answer; the details answers are not part of it.
        return response;
    }
}
