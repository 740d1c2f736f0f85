package com.telsaria.sherlock.mobile.client.rest.pojo.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Address;

import java.util.List;
import java.util.UUID;

/**
 * Asks the pickup delay of several services at one pickup.
 */
public class ServiceDelayRequest {
    public CustomerType customerType;
    public Address pickup;
    /**
     * Server ids of the services.
     */
    public List<UUID> serviceIds;
}
