package com.telsaria.sherlock.mobile.client.dto.history;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingStatus;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Driver;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;
import com.telsaria.sherlock.mobile.client.orm.entity.RouteInfo;

import java.io.Serializable;

/**
 * What the booking lists show of a booking.
 */
public class BaseBookingDto implements Serializable {
    public CustomerType customerType;
    public String number;
    public BookingStatus status;
    public JobService service;
    /**
     * Null while no driver is assigned.
     */
    public Driver driver;
    public RouteInfo routeInfo;
}
