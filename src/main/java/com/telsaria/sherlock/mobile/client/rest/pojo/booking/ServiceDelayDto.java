package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;

import java.io.Serializable;
import java.util.UUID;

/**
 * The pickup delay of one service, as the service carousel shows it.
 */
public class ServiceDelayDto implements Serializable {
    /**
     * Server id of the service.
     */
    public UUID serviceId;
    /**
     * Minutes until a car arrives; set when delayState is LOADED.
     */
    public Integer delay;
    public DelayState delayState;
    /**
     * A partner driver can be offered for this service when none of its own is free.
     */
    public boolean offerServiceAvailable;
    public String errorMsg;
}
