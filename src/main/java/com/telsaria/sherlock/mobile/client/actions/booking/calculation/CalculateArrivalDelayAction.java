package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateArrivalDelayResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculateDelayRequest;

import org.brooth.jeta.inject.Producer;

/**
 * Asks the server how late the flight (train, ship) the job picks up from arrives; the flight is
 * given by the fields of the pickup address and the job's time.
 */
@Producer
public class CalculateArrivalDelayAction extends ClientRestAction<CalculateArrivalDelayResponse> {
    private JobContext job;
    private CustomerType customerType;

    public CalculateArrivalDelayAction(JobContext job, CustomerType customerType) {
        this.job = job;
        this.customerType = customerType;
    }

    @Override
    public CalculateArrivalDelayResponse execute(ClientRestManager restManager) throws RestError {
        return restManager.getService(BookingRestService.class)
                .calculateArrivalDelay(new CalculateDelayRequest(job, customerType));
    }
}
