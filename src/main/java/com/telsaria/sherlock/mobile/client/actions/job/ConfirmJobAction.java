package com.telsaria.sherlock.mobile.client.actions.job;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.history.BaseBookingDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.history.BookingDetailsDbHelper;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.BookingRestService;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.booking.ConfirmJobResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;

import java.util.Date;

import org.brooth.jeta.inject.Producer;

/**
 * Books the job (or amends the booking it was made from). The booking the server made is stored,
 * so history and active bookings show it at once.
 */
@Producer
public class ConfirmJobAction extends BaseBookingDetailsAction<ConfirmJobResponse> {
    private JobContext job;
    private CustomerType customerType;
    private boolean isResubmit;
    private Date clientConfirmTime;

    /**
     * @param isResubmit        the same job is sent again after the customer answered the server
     * @param clientConfirmTime when the customer pressed confirm
     */
    public ConfirmJobAction(JobContext job, CustomerType customerType, boolean isResubmit, Date clientConfirmTime) {
        this.job = job;
        this.customerType = customerType;
        this.isResubmit = isResubmit;
        this.clientConfirmTime = clientConfirmTime;
    }

    @Override
    public ConfirmJobResponse execute(ClientRestManager restManager) throws RestError {
        ConfirmJobRequest request = new ConfirmJobRequest(job, customerType);
        request.resubmit = isResubmit;
        request.clientConfirmTime = clientConfirmTime;

        ConfirmJobResponse response = restManager.getService(BookingRestService.class).confirm(request);
        if (response != null && response.status == ResponseStatus.OK && response.booking != null) {
            BookingDetailsDbHelper.saveBooking(dbManager, response.booking);
        }
        return response;
    }
}
