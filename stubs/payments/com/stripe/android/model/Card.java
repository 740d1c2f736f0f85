// Stand-in for the Stripe Android SDK's com.stripe.android.model.Card, written from the project's callers.
package com.stripe.android.model;

/**
 * Card data to turn into a token: number (digits only), expiry month and year, security code and
 * the holder's name. Its brand and last four digits are what a token tells of it.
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

    /**
     * The last four digits of the number.
     */
    public String getLast4() {
        return number != null && number.length() >= 4 ? number.substring(number.length() - 4) : number;
    }

    /**
     * The card scheme by the number's first digits: "amex", "visa", "mastercard" or "unknown".
     */
    public String getBrand() {
        String n = number != null ? number : "";
        return n.startsWith("34") || n.startsWith("37") ? "amex" : n.startsWith("4") ? "visa"
                : n.matches("5[1-5].*") ? "mastercard" : "unknown";
    }
}
