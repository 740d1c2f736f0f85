/*
 * Client JsonManager: it takes the framework GsonBuilder and adds nine type adapter factories for
 * client types plus one DeliveryStatus adapter.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.google.gson.GsonBuilder;
import com.telsaria.china.json.GsonJsonManager;
import com.telsaria.sherlock.mobile.client.orm.entity.enums.DeliveryStatus;

import org.brooth.jeta.inject.Producer;

/**
 * The client's JsonManager: Gson with the mappings of the client's entities.
 */
@Producer
public class SherlockJsonManager extends GsonJsonManager {

    @Override
    protected GsonBuilder createGsonBuilder() {
        // GsonBuilder gives factories registered later precedence, so these come ahead of any the
        // super builder added; each call makes new adapter instances, each running its own
        // injection, and the DeliveryStatus adapter matches only that exact class.
        return super.createGsonBuilder()
                .registerTypeAdapterFactory(BookingDetailsTypeDeserializer.provider.get())
                .registerTypeAdapterFactory(new ServiceTypeJsonAdapter())
                .registerTypeAdapterFactory(new PaymentTypeJsonAdapter())
                .registerTypeAdapterFactory(new ShortCreditCardTypeJsonAdapter())
                .registerTypeAdapterFactory(new PayPalAccountTypeJsonAdapter())
                .registerTypeAdapterFactory(new LoyaltyCardTypeJsonAdapter())
                .registerTypeAdapterFactory(new VoucherTypeJsonAdapter())
                .registerTypeAdapterFactory(new ReferenceTypeJsonAdapter())
                .registerTypeAdapterFactory(new AirlineTypeJsonAdapter())
                .registerTypeAdapter(DeliveryStatus.class, new DeliveryStatusTypeJsonAdapter());
    }
}
