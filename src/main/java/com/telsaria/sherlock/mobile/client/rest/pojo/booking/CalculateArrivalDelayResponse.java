package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.Date;

/**
 * The arrival of the flight (or train, ship) the customer is picked up from.
 */
public class CalculateArrivalDelayResponse extends BaseResponse {
    /**
     * Minutes the arrival is late against the timetable (0 on time); null when unknown.
     */
    public Integer delay;
    /**
     * Expected arrival time; null when unknown.
     */
    public Date arrivalDate;
}
