package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.Map;

/**
 * Finishes linking a PayPal account: the parameters PayPal's pages returned at the end of the
 * redirect flow.
 */
public class CompleteAccountCreationRequest {
    public CustomerType customerType;
    public Map<String, String> params;
}
