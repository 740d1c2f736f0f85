package com.telsaria.sherlock.mobile.client.rest.pojo.credit_card;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

/**
 * Saves a credit card to the customer's profile: the token the card provider gave for the card
 * data.
 */
public class SaveCreditCardRequest {
    public CustomerType customerType;
    public String cardToken;
}
