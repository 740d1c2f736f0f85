/*
 * Loads the stored bookings of the customer types through the database helper, optionally keeps
 * only the finished ones, then filters them in memory against a lower-cased query. The matching
 * loop walks the list in order and appends hits, so the result keeps the order of loadBookings. No
 * server call is made.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DetailedBookingsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.brooth.jeta.inject.Inject;

/**
 * The stored bookings of the customer types whose number, stop addresses, service, driver or
 * favourite name contain the query (ignoring case), latest pickup time first. A blank query
 * matches every booking. Reads the local database only.
 */
public class SearchHistoryBookingAction extends ClientRestAction<DetailedBookingsResponse> {
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;
    private String query;
    private boolean finishedOnly;

    public SearchHistoryBookingAction(List<CustomerType> customerTypes, String query, boolean finishedOnly) {
        this.customerTypes = customerTypes;
        this.query = query;
        this.finishedOnly = finishedOnly;
    }

    @Override
    public DetailedBookingsResponse execute(ClientRestManager restManager) throws RestError {
        List<BookingDetails> bookings = BookingDetailsDbHelper.loadBookings(dbManager, customerTypes, null);
        if (finishedOnly) {
            // Finished bookings are filtered before the query, so a blank query returns the same
            // list that GetSmallBookingDetailsListAction gives for the same customer types and
            // flag.
            bookings = BookingDetailsDbHelper.filterFinished(bookings);
        }

        List<BookingDetails> found = new ArrayList<>();
        if (StringUtils.isBlank(query)) {
            found.addAll(bookings);
        } else {
            // The query is trimmed but the field texts are not, and both sides are lower-cased
            // with the device locale: a query of " Main " becomes "main" and matches the address
            // "Main Street".
            String needle = query.trim().toLowerCase(Locale.getDefault());
            for (BookingDetails booking : bookings) {
                if (matches(booking, needle)) {
                    found.add(booking);
                }
            }
        }

        DetailedBookingsResponse response = new DetailedBookingsResponse();
        response.bookings = found;
        return response;
    }

    /**
     * Gathers the number, favourite name, service caption, driver name, and each stop's address
     * caption and data. A null service, driver, stop list or address is skipped, and a null text
     * is passed over in the loop. Returns true at the first text that contains the needle.
     */
    private boolean matches(BookingDetails booking, String needle) {
        List<String> texts = new ArrayList<>();
        texts.add(booking.number);
        texts.add(booking.favouriteName);
        if (booking.service != null) {
            texts.add(booking.service.caption);
        }
        if (booking.driver != null) {
            texts.add(booking.driver.name);
        }
        if (booking.stops != null) {
            for (Stop stop : booking.stops) {
                if (stop.address != null) {
                    texts.add(stop.address.caption);
                    texts.add(stop.address.data);
                }
            }
        }
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.getDefault()).contains(needle)) {
                return true;
            }
        }
        return false;
    }
}
