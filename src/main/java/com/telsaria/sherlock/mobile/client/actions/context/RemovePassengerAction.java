package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;

import java.util.Collections;

/**
 * Removes the contact (and any equal one) from the job's passengers. Returns the job.
 */
public class RemovePassengerAction extends Action<JobContext> {
    private JobContext job;
    private Contact passenger;

    public RemovePassengerAction(JobContext job, Contact passenger) {
        this.job = job;
        this.passenger = passenger;
    }

    @Override
    public JobContext execute() {
        job.passengers.removeAll(Collections.singleton(passenger));
        return job;
    }
}
