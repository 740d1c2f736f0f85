package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for the PayPal accounts linked to the logged-in customer of this type.
 */
public class LoadPayPalAccountsRequest {
    public CustomerType customerType;
}
