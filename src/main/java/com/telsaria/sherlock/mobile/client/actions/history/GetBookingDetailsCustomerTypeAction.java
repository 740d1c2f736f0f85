package com.telsaria.sherlock.mobile.client.actions.history;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.sql.SQLException;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * The customer type a stored booking belongs to; null when none is stored with this id.
 */
public class GetBookingDetailsCustomerTypeAction extends Action<CustomerType> {
    @Inject
    protected DbManager dbManager;

    private UUID bookingId;

    public GetBookingDetailsCustomerTypeAction(UUID bookingId) {
        this.bookingId = bookingId;
    }

    @Nullable
    @Override
    public CustomerType execute() {
        try {
            // Only the booking row is needed, not its details.
            Dao<BookingDetails, UUID> dao = dbManager.getDao(BookingDetails.class);
            BookingDetails booking = dao.queryForId(bookingId);
            return booking != null ? booking.customerType : null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
