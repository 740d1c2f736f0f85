/*
 * Loads every stored booking of the customer types, of any status and with all details, and keeps
 * those whose favourite flag is set.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * The stored favourite bookings of the customer types, latest pickup time first.
 */
public class GetFavouriteBookingsAction extends Action<List<BookingDetails>> {
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;

    public GetFavouriteBookingsAction(List<CustomerType> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    public List<BookingDetails> execute() {
        List<BookingDetails> favourites = new ArrayList<>();
        // A null statuses list matches every status, and the order from loadBookings is kept. A
        // null or empty customerTypes list gives an empty result.
        for (BookingDetails booking : BookingDetailsDbHelper.loadBookings(dbManager, customerTypes, null)) {
            if (booking.favourite) {
                favourites.add(booking);
            }
        }
        return favourites;
    }
}
