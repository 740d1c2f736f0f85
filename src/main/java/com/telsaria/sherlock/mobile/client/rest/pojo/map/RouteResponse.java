package com.telsaria.sherlock.mobile.client.rest.pojo.map;

import com.telsaria.sherlock.mobile.client.dto.booking.CoordinateDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * A driving route: the points along the road, its length in metres and its driving time in
 * seconds.
 */
public class RouteResponse extends BaseResponse {
    public List<CoordinateDto> route;
    public Long distance;
    public Long duration;
}
