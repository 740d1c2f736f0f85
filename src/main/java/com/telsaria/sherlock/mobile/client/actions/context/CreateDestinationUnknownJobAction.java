/*
 * Builds a job whose single stop is the given pickup and passes it to
 * SetDestinationUnknownDropoffStopAction through actionExecutor, returning whatever that action
 * returns.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.Context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import org.brooth.jeta.inject.Inject;

/**
 * Starts a new booking picking up at the address with the destination unknown.
 */
public class CreateDestinationUnknownJobAction extends Action<JobContext> {
    @Inject
    protected Context context;

    private Address pickupAddress;

    public CreateDestinationUnknownJobAction(Address pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    @Override
    public JobContext execute() {
        JobContext job = new JobContext();
        Stop pickup = new Stop();
        pickup.address = pickupAddress;
        // With exactly one stop in the list, replaceDropoff keeps this pickup and appends the
        // label stop at order 1 instead of removing it.
        pickup.order = 0;
        job.stops.add(pickup);
        return actionExecutor.execute(new SetDestinationUnknownDropoffStopAction(job));
    }
}
