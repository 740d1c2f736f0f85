/*
 * Sends the booking's customer type and id, with the chosen name, to the history service. Only an
 * OK answer updates the stored copy, through BookingDetailsDbHelper.setFavourite, which does
 * nothing when the booking is not stored.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import com.telsaria.china.orm.DbManager;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.CreateFavouriteBookingResponse;

import org.brooth.jeta.inject.Inject;

/**
 * Makes the booking a favourite under the name. Once the server agrees, the stored copy is marked
 * with the name the server answered.
 */
public class CreateFavouriteBookingAction extends ClientRestAction<CreateFavouriteBookingResponse> {
    @Inject
    protected DbManager dbManager;

    /**
     * Only its id and customer type are read; the object itself is not changed.
     */
    private BookingDetails booking;
    private String name;

    public CreateFavouriteBookingAction(BookingDetails booking, String name) {
        this.booking = booking;
        this.name = name;
    }

    @Override
    public CreateFavouriteBookingResponse execute(ClientRestManager restManager) throws RestError {
        CreateFavouriteBookingRequest request = new CreateFavouriteBookingRequest();
        request.customerType = booking.customerType;
        request.bookingId = booking.id;
        request.name = name;

        CreateFavouriteBookingResponse response = restManager.getService(HistoryRestService.class).createFavourite(request);
        // A null response or any other status stores nothing and is returned as is; a RestError
        // leaves execute before this point.
        if (response != null && response.status == ResponseStatus.OK) {
            // The server's favouriteName is stored rather than the requested name, so the copy
            // shows what the server kept.
            BookingDetailsDbHelper.setFavourite(dbManager, booking.id, true, response.favouriteName);
        }
        return response;
    }
}
