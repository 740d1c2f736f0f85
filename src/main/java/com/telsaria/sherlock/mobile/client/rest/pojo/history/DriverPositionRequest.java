package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

public class DriverPositionRequest {
    public CustomerType customerType;
    public UUID bookingId;
    /**
     * The last stop the client knows the driver passed; null when none.
     */
    public UUID lastPassedStopId;
    /**
     * Also send the driver's route from the last passed stop on.
     */
    public boolean withDriverRoute;
}
