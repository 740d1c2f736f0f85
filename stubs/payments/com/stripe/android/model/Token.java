// Stand-in for the Stripe Android SDK's com.stripe.android.model.Token, written from the project's callers.
package com.stripe.android.model;

/**
 * A single-use card token: its id goes to the app's server, which charges the card with it.
 */
public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
