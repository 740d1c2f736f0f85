package com.telsaria.sherlock.mobile.client.rest.pojo.complaint;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * A complaint (feedback text) about a booking of the customer.
 */
public class CreateComplaintRequest {
    public CustomerType customerType;
    public UUID bookingId;
    public String message;
}
