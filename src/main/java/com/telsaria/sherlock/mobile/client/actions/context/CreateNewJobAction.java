/*
 * Takes a job from the injected jobContextMetaFactory and adds a pickup stop at order 0 only when
 * a pickup address was passed; with a null address the factory's job is returned with its stops
 * untouched.
 */
package com.telsaria.sherlock.mobile.client.actions.context;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.app.JobContextMetaFactory;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

import org.brooth.jeta.inject.Inject;

/**
 * Starts a new booking, picking up at the address when one is given.
 */
public class CreateNewJobAction extends Action<JobContext> {
    @Inject
    protected JobContextMetaFactory jobContextMetaFactory;

    private Address pickupAddress;

    public CreateNewJobAction(@Nullable Address pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    @Override
    public JobContext execute() {
        JobContext job = jobContextMetaFactory.getJobContext();
        if (pickupAddress != null) {
            Stop pickup = new Stop();
            pickup.address = pickupAddress;
            // Order 0 is set whatever stops the factory's job already holds, and add places this
            // stop after them.
            pickup.order = 0;
            job.stops.add(pickup);
        }
        return job;
    }
}
