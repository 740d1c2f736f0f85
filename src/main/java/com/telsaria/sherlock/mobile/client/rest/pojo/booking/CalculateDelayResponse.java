package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * Minutes until a car of the job's service can be at the pickup.
 */
public class CalculateDelayResponse extends BaseResponse {
    /**
     * Null when no car can be sent now (only a booking for later is possible).
     */
    public Integer delay;
}
