package com.telsaria.sherlock.mobile.client.actions.context;

import android.content.Context;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;

import org.brooth.jeta.inject.Inject;

/**
 * Makes the job as directed for the minutes given: the car is hired for that time and the
 * drop-off becomes a label stop reading, for example, "As directed: 45 min". Returns the job.
 */
public class SetAsDirectedDropoffStopAction extends Action<JobContext> {
    @Inject
    protected Context context;

    private JobContext job;
    private int minutes;

    public SetAsDirectedDropoffStopAction(JobContext job, int minutes) {
        this.job = job;
        this.minutes = minutes;
    }

    @Override
    public JobContext execute() {
        SpecialRouteStops.routeInfo(job).asDirected(minutes);
        // Same texts as the booking lists show for an as-directed booking.
        String label = minutes <= 59
                ? context.getString(R.string.historyActivity_historyItem_asDirected, minutes)
                : context.getString(R.string.historyActivity_historyItem_asDirected_hour, minutes / 60, minutes % 60);
        SpecialRouteStops.replaceDropoff(job, label);
        return job;
    }
}
