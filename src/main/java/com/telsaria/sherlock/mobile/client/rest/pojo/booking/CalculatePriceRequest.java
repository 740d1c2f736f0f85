package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The job to price. The service and date given here replace those of the job, so one job can be
 * priced for several services or times.
 */
public class CalculatePriceRequest extends JobRequest {
    /**
     * When set, the server also checks that the service is offered at the requested time and
     * answers OPERATION_UNAVAILABLE when it is not.
     */
    public boolean needToSupportPeriod;

    public CalculatePriceRequest(JobContext job, CustomerType customerType) {
        super(job, customerType);
    }
}
