package com.telsaria.sherlock.mobile.client.rest.pojo.paypal;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Asks for PayPal's page that links an account to the logged-in customer of this type.
 */
public class StartAccountCreationRequest {
    public CustomerType customerType;
}
