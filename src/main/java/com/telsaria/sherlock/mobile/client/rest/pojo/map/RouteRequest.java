package com.telsaria.sherlock.mobile.client.rest.pojo.map;

import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;

import java.util.List;

/**
 * Asks for the driving route through these points, in order.
 */
public class RouteRequest {
    public List<CoordinateDto> points;
}
