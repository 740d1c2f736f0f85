/*
 * Holds only the list of customer types the request covers.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.history;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

public class HistoryRequest {
    public List<CustomerType> customerTypes;
}
