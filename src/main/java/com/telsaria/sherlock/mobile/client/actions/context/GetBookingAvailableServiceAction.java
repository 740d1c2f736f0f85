package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telsaria.china.actions.Action;
import com.telsaria.china.utils.BooleanUtils;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.List;

import org.brooth.jeta.inject.Inject;

/**
 * Chooses the job's service among the services available to the customer and sets it on the job:
 * the job's own service when it is still available, else the first one that can take the job (not
 * ASAP-only for a booking for later, enough seats for the passengers). Returns the service, null
 * when none can take the job (the job's service is then cleared).
 */
public class GetBookingAvailableServiceAction extends Action<JobService> {
    @Inject
    protected Context context;

    private JobContext job;
    private List<JobService> services;

    public GetBookingAvailableServiceAction(JobContext job, List<JobService> services) {
        this.job = job;
        this.services = services;
    }

    @Nullable
    @Override
    public JobService execute() {
        JobService chosen = null;
        if (job.service != null) {
            for (JobService service : services) {
                if (service.serverEntityId != null && service.serverEntityId.equals(job.service.serverEntityId)
                        && canTake(service)) {
                    chosen = service;
                    break;
                }
            }
        }
        if (chosen == null) {
            for (JobService service : services) {
                if (canTake(service)) {
                    chosen = service;
                    break;
                }
            }
        }
        job.service = chosen;
        return chosen;
    }

    private boolean canTake(JobService service) {
        if (job.date != null && BooleanUtils.isTrue(service.asapOnly)) {
            return false;
        }
        int passengers = job.numberOfPassengers != null ? job.numberOfPassengers : job.passengers.size();
        return service.passengerCount == null || passengers <= service.passengerCount;
    }
}
