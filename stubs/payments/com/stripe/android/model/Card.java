// Stand-in for the Stripe Android SDK's com.stripe.android.model.Card, written from the project's callers.
package com.stripe.android.model;

/**
 * Card data to turn into a token: number (digits only), expiry month and year, security code and
 * the holder's name.
 */
public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final String name;

    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.name = name;
    }
}
