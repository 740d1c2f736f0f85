/*
 * Binds the two views of a credit card list row to CreditCardListAdapter.ViewHolder fields. The
 * Activity overload searches that window's decor view, while the View overload searches only the
 * given tree.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

@SuppressWarnings("unchecked")
public class CreditCardListAdapter_ViewHolder_Metacode implements Metacode<CreditCardListAdapter.ViewHolder>, FindViewMetacode<CreditCardListAdapter.ViewHolder> {

    @Override
    public void applyFindViews(CreditCardListAdapter.ViewHolder source, Activity activity) {
        applyFindViews(source, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(CreditCardListAdapter.ViewHolder source, View view) {
        // Ids missing from the tree leave the field null, so a holder must be bound to the item
        // layout that carries both ids.
        source.typeImageView = (ImageView)view.findViewById(R.id.creditCardItem_typeImageView);
        source.numberTextView = (TextView)view.findViewById(R.id.creditCardItem_numberTextView);
    }

    @Override
    public Class<CreditCardListAdapter.ViewHolder> getMasterClass() {
        return CreditCardListAdapter.ViewHolder.class;
    }
}
