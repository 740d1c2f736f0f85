package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.dto.enums.DelayState;

import java.io.Serializable;

/**
 * A service as the carousel shows it: the service with its image and its current arrival delay.
 */
public class ServiceCarouselItem implements Serializable {
    public ServiceItem serviceItem;
    /**
     * Minutes until a car arrives; meaningful when delayState is LOADED.
     */
    public Integer delay;
    public DelayState delayState;
    public String errorMsg;
    public boolean offerServiceAvailable;
}
