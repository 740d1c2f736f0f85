package com.telsaria.sherlock.mobile.client.actions.booking.calculation;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.CalculatePriceResponse;

import java.util.Date;

import org.brooth.jeta.inject.Producer;

/**
 * Asks the server the price of the job for a service at a time (the job's own service and time
 * are not used, so one job can be priced for each service offered). The job is not changed.
 */
@Producer
public class CalculatePriceAction extends ClientRestAction<CalculatePriceResponse> {
    private JobContext job;
    private CustomerType customerType;
    private JobService service;
    private boolean needToSupportPeriod;
    private Date date;

    /**
     * @param needToSupportPeriod the server must also check the service is offered at that time
     * @param date                pickup time; null for as soon as possible
     */
    public CalculatePriceAction(JobContext job, CustomerType customerType, JobService service,
                                boolean needToSupportPeriod, Date date) {
        this.job = job;
        this.customerType = customerType;
        this.service = service;
        this.needToSupportPeriod = needToSupportPeriod;
        this.date = date;
    }

    @Override
    public CalculatePriceResponse execute(ClientRestManager restManager) throws RestError {
        CalculatePriceRequest request = new CalculatePriceRequest(job, customerType);
        request.service = service;
        request.date = date;
        request.needToSupportPeriod = needToSupportPeriod;
        return restManager.getService(BookingRestService.class).calculatePrice(request);
    }
}
