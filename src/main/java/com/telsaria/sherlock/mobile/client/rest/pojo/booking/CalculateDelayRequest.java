package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * The job whose pickup delay is asked: its pickup (first stop), service and time. For an airport
 * pickup the pickup address carries the flight in its fields.
 */
public class CalculateDelayRequest extends JobRequest {
    public CalculateDelayRequest(JobContext job, CustomerType customerType) {
        super(job, customerType);
    }
}
