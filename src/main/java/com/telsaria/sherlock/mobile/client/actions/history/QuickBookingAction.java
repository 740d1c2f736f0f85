package com.telsaria.sherlock.mobile.client.actions.history;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContextMetaFactory;
import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.util.Date;

import org.brooth.jeta.inject.Inject;

/**
 * Starts a booking from an existing one (a favourite to book again, a booking to repeat, return or
 * amend): the new job has the booking's route and options. A pickup time already past is dropped,
 * so the new booking is for as soon as possible.
 */
public class QuickBookingAction extends Action<JobContext> {
    @Inject
    protected Application context;
    @Inject
    protected JobContextMetaFactory jobContextMetaFactory;

    private BookingDetails bookingDetails;
    private BookingOperationType operationType;

    public QuickBookingAction(BookingDetails bookingDetails, @Nullable BookingOperationType operationType) {
        this.bookingDetails = bookingDetails;
        this.operationType = operationType;
    }

    @Override
    public JobContext execute() {
        JobContext job = jobContextMetaFactory.getJobContext(bookingDetails, operationType);
        if (job.date != null && job.date.before(new Date())) {
            job.date = null;
        }
        return job;
    }
}
