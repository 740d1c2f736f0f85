package com.telsaria.sherlock.mobile.client.app.payment;

import org.brooth.jeta.inject.Producer;

/**
 * The card payment provider (Stripe) of the card screens. One instance per application scope;
 * nothing in the app calls on it yet.
 */
@Producer
public class StripeCCProviderManager {
}
