// Stand-in for the Stripe Android SDK's com.stripe.android.Stripe (card tokens), written from the project's callers; it declines every card unless test code approves them.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

/**
 * Turns card data into a single-use token that the app's server charges. No provider is reached:
 * the answer is a decline ("Your card was declined.") until test code calls setCardsApproved(true);
 * then every card gets a new token that carries the card's brand and last four digits, as a real
 * token does: "tok_" + brand + "_" + last four + "_" + a random id. The callback runs on the main thread,
 * after the call returns.
 */
public class Stripe {

    private static volatile boolean cardsApproved = false;

    private final Context context;
    private final String publishableKey;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
    }

    /**
     * For tests: whether the cards given to createCardToken are accepted.
     */
    public static void setCardsApproved(boolean approved) {
        cardsApproved = approved;
    }

    public void createCardToken(final Card card, final ApiResultCallback<Token> callback) {
        final boolean approved = cardsApproved;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (approved) {
                    callback.onSuccess(new Token("tok_" + card.getBrand() + "_" + card.getLast4() + "_"
                            + UUID.randomUUID().toString().replace("-", "")));
                } else {
                    callback.onError(new CardException("Your card was declined."));
                }
            }
        });
    }
}
