/*
 * Reports an item lost during a booking. The constructor keeps the booking id, customer type and
 * item text, and execute copies them into a LostPropertyRequest sent through
 * LostPropertyRestService.add, returning the server's BaseResponse as is.
 */
package com.telsaria.sherlock.mobile.client.actions.lost_property;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.LostPropertyRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertyRequest;

import java.util.UUID;

/**
 * Reports an item lost in the booking.
 */
public class AddLostPropertyAction extends ClientRestAction<BaseResponse> {
    private UUID bookingId;
    private CustomerType customerType;
    /**
     * Free text describing the item, sent unchanged.
     */
    private String property;

    public AddLostPropertyAction(UUID bookingId, CustomerType customerType, String property) {
        this.bookingId = bookingId;
        this.customerType = customerType;
        this.property = property;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        LostPropertyRequest request = new LostPropertyRequest();
        request.customerType = customerType;
        request.bookingId = bookingId;
        request.property = property;
        // Errors of the call propagate as RestError. The response status is not checked here, so
        // callers read it.
        return restManager.getService(LostPropertyRestService.class).add(request);
    }
}
