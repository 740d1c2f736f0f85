/*
 * Packs the customer type, the booking id and the optional route arguments into one position
 * request to the history service, and returns the answer without storing anything.
 */
package com.telsaria.sherlock.mobile.client.actions.history;

import androidx.annotation.Nullable;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.HistoryRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DriverPositionRequest;
import com.telsaria.sherlock.mobile.client.rest.pojo.history.DriverPositionResponse;

import java.util.UUID;

/**
 * Asks where the booking's driver is. While the passenger is on board the client also sends the
 * last stop it knows the driver passed and asks for the driver's route on from there.
 */
public class GetDriverDetailsAction extends ClientRestAction<DriverPositionResponse> {
    private CustomerType customerType;
    private UUID jobId;
    /**
     * Null when no passed stop is known; it is sent as is.
     */
    private UUID lastPassedStopId;
    /**
     * When true, the server is also asked for the driver's route.
     */
    private boolean withDriverRoute;

    /**
     * Position only: no passed stop is sent and no route is requested.
     */
    public GetDriverDetailsAction(CustomerType customerType, UUID jobId) {
        this(customerType, jobId, null, false);
    }

    public GetDriverDetailsAction(CustomerType customerType, UUID jobId, @Nullable UUID lastPassedStopId, boolean withDriverRoute) {
        this.customerType = customerType;
        this.jobId = jobId;
        this.lastPassedStopId = lastPassedStopId;
        this.withDriverRoute = withDriverRoute;
    }

    @Override
    public DriverPositionResponse execute(ClientRestManager restManager) throws RestError {
        DriverPositionRequest request = new DriverPositionRequest();
        request.customerType = customerType;
        // The field named jobId is what the request carries as bookingId.
        request.bookingId = jobId;
        request.lastPassedStopId = lastPassedStopId;
        request.withDriverRoute = withDriverRoute;
        // A RestError is passed on to the caller unchanged.
        return restManager.getService(HistoryRestService.class).getDriverPosition(request);
    }
}
