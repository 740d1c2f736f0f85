/*
 * Asks the server whether a partner driver can take a job and at what price. The JobContext and
 * customer type become a JobOfferRequest for BookingRestService.checkOffer, and its
 * JobOfferResponse is returned as is.
 */
package com.telsaria.sherlock.mobile.client.actions.offer;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.JobOfferRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.JobOfferResponse;

/**
 * Asks whether a partner driver can take the job, and at which price.
 */
public class CheckJobOfferAction extends ClientRestAction<JobOfferResponse> {
    /**
     * Passed whole to JobOfferRequest, which decides which job data is sent.
     */
    private JobContext job;
    private CustomerType customerType;

    public CheckJobOfferAction(JobContext job, CustomerType customerType) {
        this.job = job;
        this.customerType = customerType;
    }

    @Override
    public JobOfferResponse execute(ClientRestManager restManager) throws RestError {
        // Nothing is stored, and the status is for the caller to read.
        return restManager.getService(BookingRestService.class).checkOffer(new JobOfferRequest(job, customerType));
    }
}
