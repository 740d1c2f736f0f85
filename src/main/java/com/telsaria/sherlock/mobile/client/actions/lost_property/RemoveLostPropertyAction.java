/*
 * Withdraws one lost property report. The booking id, customer type and report id go into a
 * LostPropertyRequest sent through LostPropertyRestService.remove, and the server's BaseResponse
 * comes back unchecked.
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
 * Withdraws a lost property report of the booking.
 */
public class RemoveLostPropertyAction extends ClientRestAction<BaseResponse> {
    private UUID bookingId;
    private CustomerType customerType;
    /**
     * Picks the report to remove. The property text is left unset in this request, unlike add and
     * edit.
     */
    private UUID propertyId;

    public RemoveLostPropertyAction(UUID bookingId, CustomerType customerType, UUID propertyId) {
        this.bookingId = bookingId;
        this.customerType = customerType;
        this.propertyId = propertyId;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        LostPropertyRequest request = new LostPropertyRequest();
        request.customerType = customerType;
        request.bookingId = bookingId;
        request.propertyId = propertyId;
        // RestError from the call reaches the caller, and the status in the response is for the
        // caller to check.
        return restManager.getService(LostPropertyRestService.class).remove(request);
    }
}
