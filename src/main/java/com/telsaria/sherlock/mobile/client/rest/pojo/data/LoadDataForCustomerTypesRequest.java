package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.List;

/**
 * Asks for a list the customers of these types may use; every entry of the answer carries its
 * customer type.
 */
public class LoadDataForCustomerTypesRequest {
    public List<CustomerType> customerTypes;
}
