package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The stored bookings of the customer types, latest pickup time first, as the history lists show
 * them. Reads the local database only.
 */
public class GetSmallBookingDetailsListAction extends ClientRestAction<DetailedBookingsResponse> {
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;
    private boolean finishedOnly;

    /**
     * @param finishedOnly only the bookings that are no longer active
     */
    public GetSmallBookingDetailsListAction(List<CustomerType> customerTypes, boolean finishedOnly) {
        this.customerTypes = customerTypes;
        this.finishedOnly = finishedOnly;
    }

    @Override
    public DetailedBookingsResponse execute(ClientRestManager restManager) throws RestError {
        List<BookingDetails> bookings = BookingDetailsDbHelper.loadBookings(dbManager, customerTypes, null);
        DetailedBookingsResponse response = new DetailedBookingsResponse();
        response.bookings = finishedOnly ? BookingDetailsDbHelper.filterFinished(bookings) : bookings;
        return response;
    }
}
