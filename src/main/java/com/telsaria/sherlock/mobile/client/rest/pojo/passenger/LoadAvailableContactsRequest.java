package com.telsaria.sherlock.mobile.client.rest.pojo.passenger;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the customer's contacts (callers or passengers) whose name, phone or email contains
 * the query; all of them when the query is empty.
 */
public class LoadAvailableContactsRequest {
    public CustomerType customerType;
    public String query;
}
