package com.telsaria.sherlock.mobile.client.actions.history;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The stored booking with all its details; null when none is stored with this id.
 */
public class GetBookingDetailsByIdAction extends Action<BookingDetails> {
    @Inject
    protected DbManager dbManager;

    private UUID bookingId;

    public GetBookingDetailsByIdAction(UUID bookingId) {
        this.bookingId = bookingId;
    }

    @Nullable
    @Override
    public BookingDetails execute() {
        return BookingDetailsDbHelper.loadBooking(dbManager, bookingId);
    }
}
