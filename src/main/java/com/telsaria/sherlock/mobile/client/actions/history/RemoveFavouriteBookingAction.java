/*
 * Sends the booking's customer type and id to the history service to drop the favourite. On an OK
 * answer, the passed object and the stored row both get favourite false and a null favourite name
 * through setFavourite. A null or non-OK answer changes nothing locally and is returned as is.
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
 * The booking is no longer a favourite. Once the server agrees, the stored copy loses the mark and
 * the name.
 */
public class RemoveFavouriteBookingAction extends ClientRestAction<BaseResponse> {
    @Inject
    protected DbManager dbManager;

    private BookingDetails booking;

    public RemoveFavouriteBookingAction(BookingDetails booking) {
        this.booking = booking;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        BaseResponse response = restManager.getService(HistoryRestService.class)
                .removeFavourite(new BookingRequest(booking.customerType, booking.id));
        if (response != null && response.status == ResponseStatus.OK) {
            // The caller's object is cleared as well as the database, so a list still holding it
            // agrees with the stored row; once the favourite name is null, it no longer matches a
            // search.
            booking.favourite = false;
            booking.favouriteName = null;
            BookingDetailsDbHelper.setFavourite(dbManager, booking.id, false, null);
        }
        return response;
    }
}
