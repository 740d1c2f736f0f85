package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks whether a partner driver can take the job while no driver of the chosen service is free.
 */
public class JobOfferRequest extends JobRequest {
    public JobOfferRequest(JobContext job, CustomerType customerType) {
        super(job, customerType);
    }
}
