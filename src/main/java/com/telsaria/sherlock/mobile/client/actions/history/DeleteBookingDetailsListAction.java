package com.telsaria.sherlock.mobile.client.actions.history;

import android.content.SharedPreferences;

import com.telsaria.china.actions.Action;
import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;
import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Deletes every stored booking of the customer types (e.g. when the customer logs out), with the
 * preferences kept per booking. Returns how many bookings were deleted.
 */
public class DeleteBookingDetailsListAction extends Action<Integer> {
    @Inject
    protected SharedPreferences prefs;
    @Inject
    protected DbManager dbManager;

    private List<CustomerType> customerTypes;

    public DeleteBookingDetailsListAction(List<CustomerType> customerTypes) {
        this.customerTypes = customerTypes;
    }

    @Override
    public Integer execute() {
        List<UUID> ids = BookingDetailsDbHelper.queryBookingIds(dbManager, customerTypes, null, false);
        SharedPreferences.Editor editor = prefs.edit();
        for (UUID id : ids) {
            BookingDetailsDbHelper.deleteBooking(dbManager, id);
            editor.remove("JOB_DRIVER_PASSED_STOP_ID_" + id);
        }
        editor.apply();
        return ids.size();
    }
}
