package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.driver.DriverRouteData;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;
import java.util.UUID;

/**
 * Where the booking's driver is; both coordinates are null while no driver position is known.
 */
public class DriverPositionResponse extends BaseResponse {
    public Double latitude;
    public Double longitude;
    /**
     * The last stop of the booking the driver has passed; null when none.
     */
    public UUID passedStop;
    /**
     * Set only when the route was asked.
     */
    public List<DriverRouteData> driverRoute;
}
