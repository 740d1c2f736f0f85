// Stand-in for the Stripe Android SDK's com.stripe.android.exception.CardException, written from the project's callers.
package com.stripe.android.exception;

/**
 * The provider refused the card; the message is the provider's reason, fit to show to the user.
 */
public class CardException extends Exception {

    public CardException(String message) {
        super(message);
    }
}
