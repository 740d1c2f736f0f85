/*
 * newInstance sets the offer and the flags on the fields directly, and @Retain keeps them when the
 * fragment is recreated. The base modal builds the title, the icon and the message from the
 * getters here. The positive button ends the whole hosting activity with RESULT_OK, so the caller
 * must be waiting for that activity's result.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsaria.china.log.Logger;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Price;
import com.telsaria.sherlock.mobile.client.ui.fragments.modal.BaseConfirmModalFragment;

import org.brooth.androjeta.retain.Retain;

/**
 * Offers to book the job with a partner driver when no driver of the chosen service is free: the
 * offered price (and the price before discounts) when the customer may see it. Accepting returns
 * RESULT_OK to the booking screen, which books the offer; declining closes the modal.
 */
public class ConfirmBookingOfferModalFragment extends BaseConfirmModalFragment {

    /**
     * The offered price, formatted by PriceFormatter in getMessageText.
     */
    @Retain
    protected Price price;
    @Retain
    protected Price extPrice;
    @Retain
    protected boolean showPrice;

    public static ConfirmBookingOfferModalFragment newInstance(CustomerType customerType, Price offer,
                                                               Price extOffer, boolean showPrice) {
        ConfirmBookingOfferModalFragment fragment = new ConfirmBookingOfferModalFragment();
        fragment.customerType = customerType;
        fragment.price = offer;
        fragment.extPrice = extOffer;
        fragment.showPrice = showPrice;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base modal's button already exists when its text is replaced.
        setPositiveButtonText(getString(R.string.confirmBookingOfferModalFragment_positiveButton));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.confirmBookingOfferModalFragment_title);
    }

    @Override
    public int getTitleIconImageResId() {
        return R.drawable.ic_partner_driver;
    }

    /**
     * Example: if showPrice is false, or the price formats to empty, the message has no price. If
     * the price text is "X" and extPrice formats to empty, the plain message shows "X". If both
     * have text, the discount message shows both.
     */
    @Override
    public CharSequence getMessageText() {
        String priceText = PriceFormatter.format(price);
        if (!showPrice || priceText.isEmpty()) {
            return getString(R.string.confirmBookingOfferModalFragment_messageWithoutPrice);
        }
        String extPriceText = PriceFormatter.format(extPrice);
        if (!extPriceText.isEmpty()) {
            return getString(R.string.confirmBookingOfferModalFragment_messageWithDiscount, priceText, extPriceText);
        }
        return getString(R.string.confirmBookingOfferModalFragment_message, priceText);
    }

    @Override
    public void onPositiveButtonClick() {
        Logger.INSTANCE.d("Partner driver offer accepted: back with result - OK");
        // The result is set before finish so the booking screen receives RESULT_OK. This closes
        // the whole activity, not just the modal.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
