package com.telsaria.sherlock.mobile.client.dto.booking;

import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;

import java.io.Serializable;
import java.util.UUID;

/**
 * A credit card saved in the customer's profile; the number comes masked from the server.
 */
public class CreditCardDto implements Serializable {
    public UUID id;
    public String number;
    public CreditCardNumberType type;
}
