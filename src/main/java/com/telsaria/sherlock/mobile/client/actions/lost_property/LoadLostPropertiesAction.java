/*
 * Loads the lost property reports of one booking. The booking id and customer type are wrapped in
 * a BookingRequest for LostPropertyRestService.load, and its LostPropertiesResponse is returned
 * unchanged.
 */
package com.telsaria.sherlock.mobile.client.actions.lost_property;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.LostPropertyRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.BookingRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertiesResponse;

import java.util.UUID;

/**
 * Loads the lost property reports of the booking.
 */
public class LoadLostPropertiesAction extends ClientRestAction<LostPropertiesResponse> {
    private UUID bookingId;
    private CustomerType customerType;

    public LoadLostPropertiesAction(UUID bookingId, CustomerType customerType) {
        this.bookingId = bookingId;
        this.customerType = customerType;
    }

    @Override
    public LostPropertiesResponse execute(ClientRestManager restManager) throws RestError {
        // BookingRequest takes the customer type first and then the booking id; the two have
        // different types, so a swapped order fails to compile.
        return restManager.getService(LostPropertyRestService.class).load(new BookingRequest(customerType, bookingId));
    }
}
