package com.telsaria.sherlock.mobile.client.actions.context;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;
import com.telsaria.sherlock.mobile.client.orm.entity.Stop;

/**
 * The drop-off of an as-directed or destination-unknown job: a stop whose address has a caption
 * but no coordinates (maps skip it, lists show the caption).
 */
final class SpecialRouteStops {

    private SpecialRouteStops() {
    }

    /**
     * The job's route info, created when the job has none yet.
     */
    static RouteInfo routeInfo(JobContext job) {
        if (job.routeInfo == null) {
            job.routeInfo = new RouteInfo();
        }
        return job.routeInfo;
    }

    /**
     * Replaces the job's drop-off (the last stop after the pickup, real or a label stop) with a
     * label stop; intermediate stops stay. A job without a pickup gets no label stop.
     */
    static void replaceDropoff(JobContext job, String label) {
        if (job.stops.isEmpty()) {
            return;
        }
        if (job.stops.size() > 1) {
            job.stops.remove(job.stops.size() - 1);
        }
        Address address = new Address();
        address.caption = label;
        address.data = label;
        Stop dropoff = new Stop();
        dropoff.address = address;
        dropoff.order = job.stops.size();
        job.stops.add(dropoff);
    }
}
