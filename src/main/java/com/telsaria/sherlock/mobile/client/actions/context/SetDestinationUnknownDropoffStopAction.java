package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.Context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;

import org.brooth.jeta.inject.Inject;

/**
 * Makes the job's destination unknown: the drop-off becomes a label stop reading "Destination
 * unknown". Returns the job.
 */
public class SetDestinationUnknownDropoffStopAction extends Action<JobContext> {
    @Inject
    protected Context context;

    private JobContext job;

    public SetDestinationUnknownDropoffStopAction(JobContext job) {
        this.job = job;
    }

    @Override
    public JobContext execute() {
        SpecialRouteStops.routeInfo(job).destinationUnknown();
        SpecialRouteStops.replaceDropoff(job, context.getString(R.string.historyActivity_historyItem_destinationUnknown));
        return job;
    }
}
