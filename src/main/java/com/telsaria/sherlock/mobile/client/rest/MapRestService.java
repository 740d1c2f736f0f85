package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.map.RouteResponse;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Map data the server computes.
 */
public interface MapRestService {
    /**
     * Answers the driving route through the points in order, with its length and driving time.
     */
    @POST("/map/route")
    RouteResponse loadRoute(@Body RouteRequest request) throws RestError;
}
