// Stand-in for the Stripe Android SDK's com.stripe.android.ApiResultCallback, written from the project's callers.
package com.stripe.android;

/**
 * Answer of an asynchronous Stripe call.
 */
public interface ApiResultCallback<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
