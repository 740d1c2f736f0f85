package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.orm.DbManager;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;

import org.brooth.jeta.inject.Inject;

/**
 * Base of the actions that read or store bookings in the local database
 * ({@link BookingDetailsDbHelper}); subclasses without injection of their own get dbManager
 * through this class.
 */
public abstract class BaseBookingDetailsAction<R> extends ClientRestAction<R> {
    @Inject
    protected DbManager dbManager;
}
