package com.telsaria.sherlock.mobile.client.actions.map;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.app.TimeProvider;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.rest.RestServerError;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.RouteUtils;
import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.enums.ResponseStatus;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * Route and arrival time of a driver to a point of a booking (the next stop). One instance serves
 * the app (booking screen and its map share it), so the route last got is kept: asked again for the
 * same target within {@link #REFRESH_PERIOD_MS}, or from the same position, it is answered without
 * a new request. A route comes from the Google Directions API and, when that fails, from the
 * server.
 */
@Producer
public class GetDirectionDataAction {

    public static final long REFRESH_PERIOD_MS = 30 * 1000L;

    @Inject
    protected ActionExecutor actionExecutor;

    @Inject
    protected TimeProvider timeProvider;

    @Inject
    protected RouteUtils routeUtils;

    private volatile DirectionData lastDirectionData;

    public GetDirectionDataAction() {
        MetaHelper.inject(this);
    }

    /**
     * The driving route from the driver's position to the target, with its arrival time. Goes to
     * the network unless the kept route serves, so it is called off the main thread.
     */
    public synchronized RestActionResult<DirectionData> getDirectionData(LatLng from, LatLng to) {
        long now = timeProvider.currentTimeMillis();
        DirectionData last = lastDirectionData;
        if (last != null && last.to.equals(to)
                && (last.from.equals(from) || (now >= last.time && now - last.time < REFRESH_PERIOD_MS))) {
            return new RestActionResult<>(last);
        }

        RestActionResult<com.telsaria.china.actions.map.GetMapRouteAction.Route> googleRoute = routeUtils.getRoute(from, to);
        if (googleRoute.isSuccessful() && googleRoute.value != null && ArrayUtils.isNotEmpty(googleRoute.value.points)) {
            lastDirectionData = new DirectionData(from, to, googleRoute.value.points, googleRoute.value.distance,
                    googleRoute.value.duration, now);
            return new RestActionResult<>(lastDirectionData);
        }

        Logger.INSTANCE.d("directions failed, route from the server");
        RestActionResult<RouteResponse> serverRoute = actionExecutor.execute(new GetMapRouteAction(new LatLng[]{from, to}));
        if (!serverRoute.isSuccessful()) {
            return serverRoute.networkError != null
                    ? new RestActionResult<DirectionData>(serverRoute.networkError)
                    : new RestActionResult<DirectionData>(serverRoute.serverError);
        }
        RouteResponse response = serverRoute.value;
        if (response == null || response.status != ResponseStatus.OK || ArrayUtils.isEmpty(response.route)) {
            return new RestActionResult<>(new RestServerError(response != null ? response.errorMessage : "no route"));
        }
        List<LatLng> points = new ArrayList<>(response.route.size());
        for (CoordinateDto coordinate : response.route) {
            points.add(new LatLng(coordinate.latitude, coordinate.longitude));
        }
        lastDirectionData = new DirectionData(from, to, points,
                response.distance != null ? response.distance : 0,
                response.duration != null ? response.duration : 0, now);
        return new RestActionResult<>(lastDirectionData);
    }

    /**
     * The route got last (e.g. for the map to draw), or null.
     */
    @Nullable
    public DirectionData getLastDirectionData() {
        return lastDirectionData;
    }

    /**
     * A driving route from a position to a target.
     */
    public static class DirectionData {
        public final LatLng from;
        public final LatLng to;
        /**
         * Points along the road, from the position to the target.
         */
        public final List<LatLng> route;
        /**
         * Metres.
         */
        public final long distance;
        /**
         * Seconds.
         */
        public final long duration;
        /**
         * When the route was got (app time, ms).
         */
        public final long time;
        /**
         * When the driver arrives at the target.
         */
        public final Date arrivalTime;

        public DirectionData(LatLng from, LatLng to, List<LatLng> route, long distance, long duration, long time) {
            this.from = from;
            this.to = to;
            this.route = Collections.unmodifiableList(new ArrayList<>(route));
            this.distance = distance;
            this.duration = duration;
            this.time = time;
            this.arrivalTime = new Date(time + duration * 1000);
        }
    }
}
