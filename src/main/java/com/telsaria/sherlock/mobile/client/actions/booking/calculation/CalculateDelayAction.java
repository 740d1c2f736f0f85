/*
 * Wraps the job and the customer type in a CalculateDelayRequest and returns the booking service's
 * answer as is. The request is built from the whole JobContext, and nothing here changes the job
 * or stores the result.
 */
package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayResponse;

import org.brooth.jeta.inject.Producer;

/**
 * Asks the server how soon a car of the job's service can reach the job's pickup.
 */
@Producer
public class CalculateDelayAction extends ClientRestAction<CalculateDelayResponse> {
    private JobContext job;
    private CustomerType customerType;

    public CalculateDelayAction(JobContext job, CustomerType customerType) {
        this.job = job;
        this.customerType = customerType;
    }

    @Override
    public CalculateDelayResponse execute(ClientRestManager restManager) throws RestError {
        // CalculateArrivalDelayAction builds the same request type but sends it to
        // calculateArrivalDelay, so the two actions differ only in the server call.
        return restManager.getService(BookingRestService.class)
                .calculateDelay(new CalculateDelayRequest(job, customerType));
    }
}
