package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * Unlinks the PayPal account with this server id from the customer.
 */
public class DeletePayPalAccountRequest {
    public CustomerType customerType;
    public UUID payPalAccountId;
}
