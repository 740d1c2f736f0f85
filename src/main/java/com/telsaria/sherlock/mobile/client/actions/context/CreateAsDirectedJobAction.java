/*
 * Builds a new JobContext whose only stop is the pickup, then runs SetAsDirectedDropoffStopAction
 * on it through actionExecutor and returns what that action returns.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.Context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import org.brooth.jeta.inject.Inject;

/**
 * Starts a new as-directed booking picking up at the address, for the minutes given.
 */
public class CreateAsDirectedJobAction extends Action<JobContext> {
    @Inject
    protected Context context;

    private Address pickupAddress;
    private int minutes;

    public CreateAsDirectedJobAction(Address pickupAddress, int minutes) {
        this.pickupAddress = pickupAddress;
        this.minutes = minutes;
    }

    @Override
    public JobContext execute() {
        JobContext job = new JobContext();
        Stop pickup = new Stop();
        pickup.address = pickupAddress;
        // Order 0 makes the pickup the first stop of the job.
        pickup.order = 0;
        job.stops.add(pickup);
        // The job and the minutes are passed on unchanged, and the nested action's result is
        // returned.
        return actionExecutor.execute(new SetAsDirectedDropoffStopAction(job, minutes));
    }
}
