/*
 * Supplies DiscountAdapter with what a loyalty card row shows: the card's name as the title, its
 * number as the subtitle, its discount text, and one loyalty-card icon used for every row.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import androidx.annotation.LayoutRes;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

/**
 * Rows of loyalty cards: the card's name, its number and the discount it gives.
 */
public class LoyaltyCardAdapter extends DiscountAdapter<LoyaltyCard> {

    public LoyaltyCardAdapter(CustomerType customerType, @LayoutRes int itemLayoutResId,
                              OnListItemSelectedListener<LoyaltyCard> itemSelectedListener) {
        // The customer type, row layout and selection listener go to DiscountAdapter unchanged,
        // and this class keeps no state of its own.
        super(customerType, itemLayoutResId, itemSelectedListener);
    }

    @Override
    public String getTitle(LoyaltyCard loyaltyCard) {
        return loyaltyCard.name;
    }

    @Override
    public String getSubTitle(LoyaltyCard loyaltyCard) {
        return loyaltyCard.number;
    }

    @Override
    public String getDiscountValue(LoyaltyCard loyaltyCard) {
        return loyaltyCard.discount;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_discount_loyalty_card;
    }
}
