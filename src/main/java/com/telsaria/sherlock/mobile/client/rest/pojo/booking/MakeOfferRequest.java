package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import java.util.Date;

/**
 * Accepts the offer of a partner driver for the job: the job is booked with the offered service
 * and price.
 */
public class MakeOfferRequest extends JobRequest {
    /**
     * The offered price the customer accepted.
     */
    public Price price;
    /**
     * The customer pays only the labour cost of the partner driver.
     */
    public boolean onlyLabourCost;
    /**
     * The pickup time the customer prefers; null for as soon as possible.
     */
    public Date preferredTime;

    public MakeOfferRequest(JobContext job, CustomerType customerType) {
        super(job, customerType);
    }
}
