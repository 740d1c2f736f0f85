package com.telsaria.sherlock.mobile.client.dto.booking;

import java.io.Serializable;

/**
 * A credit card saved in the customer's profile.
 */
public class CreditCardDto implements Serializable {
}
