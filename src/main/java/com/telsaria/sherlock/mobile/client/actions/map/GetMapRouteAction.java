/*
 * Asks the server for a driving route through the given points in their order. Each LatLng becomes
 * a CoordinateDto in a RouteRequest sent to MapRestService.loadRoute, whose RouteResponse is
 * returned as is.
 */
package com.telsaria.sherlock.mobile.client.actions.map;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.MapRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteResponse;

import java.util.ArrayList;

/**
 * Gets from the server the driving route through the points in order (the route of a booking's
 * stops), with its length and driving time.
 */
public class GetMapRouteAction extends ClientRestAction<RouteResponse> {

    /**
     * Order matters because the route passes the points as listed, e.g. {from, to} for a route
     * from a driver to a stop.
     */
    private LatLng[] points;

    public GetMapRouteAction(LatLng[] points) {
        this.points = points;
    }

    @Override
    public RouteResponse execute(ClientRestManager restManager) throws RestError {
        RouteRequest request = new RouteRequest();
        // A null array throws here, and an empty one sends an empty list.
        request.points = new ArrayList<>(points.length);
        for (LatLng point : points) {
            request.points.add(new CoordinateDto(point.latitude, point.longitude));
        }
        return restManager.getService(MapRestService.class).loadRoute(request);
    }
}
