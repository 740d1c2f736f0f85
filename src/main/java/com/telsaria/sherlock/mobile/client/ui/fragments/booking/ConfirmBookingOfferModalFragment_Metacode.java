/*
 * Saves price, extPrice and showPrice of a ConfirmBookingOfferModalFragment into a Bundle and
 * restores them, so they survive state loss. Save and restore must use identical keys, and the
 * class-name prefix keeps them apart from other entries in the same bundle.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.orm.entity.Price;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class ConfirmBookingOfferModalFragment_Metacode
        implements Metacode<ConfirmBookingOfferModalFragment>, RetainMetacode<ConfirmBookingOfferModalFragment> {

    @Override
    public void applySaveRetains(ConfirmBookingOfferModalFragment instance, Bundle outState) {
        outState.putSerializable("ConfirmBookingOfferModalFragment_price", instance.price);
        outState.putSerializable("ConfirmBookingOfferModalFragment_extPrice", instance.extPrice);
        outState.putBoolean("ConfirmBookingOfferModalFragment_showPrice", instance.showPrice);
    }

    /**
     * If a key is absent, price and extPrice restore as null and showPrice restores as false,
     * which is getBoolean's default.
     */
    @Override
    public void applyRestoreRetains(ConfirmBookingOfferModalFragment instance, Bundle inState) {
        //noinspection ResourceType
        instance.price = (Price) inState.getSerializable("ConfirmBookingOfferModalFragment_price");
        //noinspection ResourceType
        instance.extPrice = (Price) inState.getSerializable("ConfirmBookingOfferModalFragment_extPrice");
        //noinspection ResourceType
        instance.showPrice = (boolean) inState.getBoolean("ConfirmBookingOfferModalFragment_showPrice");
    }

    @Override
    public Class<ConfirmBookingOfferModalFragment> getMasterClass() {
        return ConfirmBookingOfferModalFragment.class;
    }
}
