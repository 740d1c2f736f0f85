package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;

/**
 * Adds the contact to the job's passengers, unless an equal contact is there already. Returns the
 * job.
 */
public class AddPassengerAction extends Action<JobContext> {
    private JobContext job;
    private Contact passenger;

    public AddPassengerAction(JobContext job, Contact passenger) {
        this.job = job;
        this.passenger = passenger;
    }

    @Override
    public JobContext execute() {
        if (!job.passengers.contains(passenger)) {
            job.passengers.add(passenger);
        }
        return job;
    }
}
