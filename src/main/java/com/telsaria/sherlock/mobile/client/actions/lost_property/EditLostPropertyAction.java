/*
 * Changes the text of an existing lost property report. The booking, customer type, report id and
 * new text are copied into a LostPropertyRequest and sent through LostPropertyRestService.edit,
 * whose answer is returned unchecked.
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
 * Changes the description of a lost property report of the booking.
 */
public class EditLostPropertyAction extends ClientRestAction<BaseResponse> {
    private UUID bookingId;
    private CustomerType customerType;
    /**
     * Picks which report of the booking is changed, and is what sets this request apart from an
     * add.
     */
    private UUID propertyId;
    private String property;

    public EditLostPropertyAction(UUID bookingId, CustomerType customerType, UUID propertyId, String property) {
        this.bookingId = bookingId;
        this.customerType = customerType;
        this.propertyId = propertyId;
        this.property = property;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        LostPropertyRequest request = new LostPropertyRequest();
        request.customerType = customerType;
        request.bookingId = bookingId;
        request.propertyId = propertyId;
        request.property = property;
        // The server's response is returned as is, and RestError from the call propagates to the
        // caller.
        return restManager.getService(LostPropertyRestService.class).edit(request);
    }
}
