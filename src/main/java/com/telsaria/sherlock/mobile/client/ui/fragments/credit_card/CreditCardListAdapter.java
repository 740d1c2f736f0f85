/*
 * Binds saved cards into the shared profile-payments list: each row shows the masked number as
 * given, an AMEX or generic icon chosen from the card's type, and a default-card mark. The mark
 * compares the card id with the id stored in preferences under the customer type's default-card
 * key. Setting the customer type rebinds every row.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.app.utils.ProfileUtils;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.ProfilePaymentsBaseAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;

import org.brooth.androjeta.ui.FindView;

/**
 * Rows of saved credit cards: the card scheme icon and the masked number as the server gives it. With a customer type set
 * (the profile's payment methods), the customer type's default card is marked.
 */
public class CreditCardListAdapter extends ProfilePaymentsBaseAdapter<CreditCardDto> {

    /**
     * Null until setCustomerType is called; while it is null no row is marked as default.
     */
    protected CustomerType customerType;

    public CreditCardListAdapter(OnListItemSelectedListener<CreditCardDto> listItemSelectedListener) {
        // The list starts empty; the adapter is built with no items and is filled later.
        super(new ArrayList<CreditCardDto>(), false, false, listItemSelectedListener);
    }

    /**
     * The customer type whose default card (ProfileUtils.getPrefsDefaultCreditCard) is marked.
     */
    public void setCustomerType(CustomerType customerType) {
        this.customerType = customerType;
        notifyDataSetChanged();
    }

    @Override
    public BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__item_credit_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemViewHolder baseHolder, int dataPosition, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        CreditCardDto card = getDataItem(dataPosition);

        holder.numberTextView.setText(card.number);
        holder.typeImageView.setImageResource(card.type == CreditCardNumberType.AMEX
                ? R.drawable.ic_credit_card_amex : R.drawable.ic_credit_card);

        // The mark is looked up by id on the row view, not held in the ViewHolder.
        View defaultImageView = holder.itemView.findViewById(R.id.creditCardItem_defaultImageView);
        // GONE removes the mark's space on rows that are not the default.
        defaultImageView.setVisibility(isDefault(card) ? View.VISIBLE : View.GONE);
    }

    private boolean isDefault(CreditCardDto card) {
        if (customerType == null || card.id == null) {
            return false;
        }
        // The id is compared as a string with the preference value; a missing preference gives
        // null, which never equals, so no card is marked.
        return card.id.toString().equals(prefs.getString(ProfileUtils.getPrefsDefaultCreditCard(customerType), null));
    }

    public static class ViewHolder extends BaseItemViewHolder {
        @FindView
        protected ImageView typeImageView;
        @FindView
        protected TextView numberTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
