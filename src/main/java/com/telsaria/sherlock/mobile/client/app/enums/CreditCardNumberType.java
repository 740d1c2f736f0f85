package com.telsaria.sherlock.mobile.client.app.enums;

/**
 * Card number scheme, as far as the card screens tell them apart: American Express cards have a
 * four-digit security code, every other card (OTHER) a three-digit one.
 */
public enum CreditCardNumberType {
    AMEX,
    OTHER
}
