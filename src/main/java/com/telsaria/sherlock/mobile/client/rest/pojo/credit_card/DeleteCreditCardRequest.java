package com.telsaria.sherlock.mobile.client.rest.pojo.credit_card;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import java.util.UUID;

/**
 * Removes the credit card with this server id from the customer's profile.
 */
public class DeleteCreditCardRequest {
    public CustomerType customerType;
    public UUID creditCardId;
}
