package com.telsaria.sherlock.mobile.client.actions.offer;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.MakeOfferResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.Date;

import org.brooth.jeta.inject.Producer;

/**
 * Accepts a partner driver's offer for the job: the job is booked with the offered service at the
 * offered price. The booking made is stored.
 */
@Producer
public class MakeOfferAction extends BaseBookingDetailsAction<MakeOfferResponse> {
    private JobContext job;
    private JobService service;
    private Price price;
    private CustomerType customerType;
    private boolean onlyLabourCost;
    private Date preferredTime;

    /**
     * @param onlyLabourCost the customer pays only the partner driver's labour cost
     * @param preferredTime  the pickup time the customer prefers; null for as soon as possible
     */
    public MakeOfferAction(JobContext job, JobService service, Price price, CustomerType customerType,
                           boolean onlyLabourCost, Date preferredTime) {
        this.job = job;
        this.service = service;
        this.price = price;
        this.customerType = customerType;
        this.onlyLabourCost = onlyLabourCost;
        this.preferredTime = preferredTime;
    }

    @Override
    public MakeOfferResponse execute(ClientRestManager restManager) throws RestError {
        MakeOfferRequest request = new MakeOfferRequest(job, customerType);
        request.service = service;
        request.price = price;
        request.onlyLabourCost = onlyLabourCost;
        request.preferredTime = preferredTime;

        MakeOfferResponse response = restManager.getService(BookingRestService.class).makeOffer(request);
        if (response != null && response.status == ResponseStatus.OK && response.booking != null) {
            BookingDetailsDbHelper.saveBooking(dbManager, response.booking);
        }
        return response;
    }
}
