package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.Date;

/**
 * Books the job (or amends the source booking).
 */
public class ConfirmJobRequest extends JobRequest {
    /**
     * The same job is sent again after the customer answered what the server asked (a changed
     * price, a card check), so the server must not treat it as a duplicate.
     */
    public boolean resubmit;
    /**
     * When the customer pressed confirm.
     */
    public Date clientConfirmTime;

    public ConfirmJobRequest(JobContext job, CustomerType customerType) {
        super(job, customerType);
    }
}
