/*
 * Copies the position and the customer types into one PassengerPositionRequest and sends it to the
 * booking service. The server's BaseResponse is returned, and nothing is stored locally.
 */
package com.telsaria.sherlock.mobile.client.actions.booking;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.PassengerPositionRequest;

import java.util.List;

/**
 * Sends the passenger's current position, so the drivers of the active bookings of the customer
 * types can find the passenger.
 */
public class UpdatePassengerPositionAction extends ClientRestAction<BaseResponse> {
    private CoordinateDto position;
    /**
     * Sent as given; this action does not check for null or an empty list.
     */
    private List<CustomerType> customerTypes;

    public UpdatePassengerPositionAction(CoordinateDto position, List<CustomerType> customerTypes) {
        this.position = position;
        this.customerTypes = customerTypes;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        PassengerPositionRequest request = new PassengerPositionRequest();
        request.position = position;
        request.customerTypes = customerTypes;
        // The answer is returned without checking its status; the caller handles a failure.
        return restManager.getService(BookingRestService.class).updatePassengerPosition(request);
    }
}
