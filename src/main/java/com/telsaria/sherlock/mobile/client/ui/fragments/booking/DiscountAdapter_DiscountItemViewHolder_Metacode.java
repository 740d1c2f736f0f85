/*
 * Assigns the value, icon, title and subtitle views of a DiscountAdapter.DiscountItemViewHolder by
 * looking up discountItemViewHolder ids under a root. The Activity overload passes the window's
 * decor view, and getMasterClass names the holder class served.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class DiscountAdapter_DiscountItemViewHolder_Metacode
        implements Metacode<DiscountAdapter.DiscountItemViewHolder>, FindViewMetacode<DiscountAdapter.DiscountItemViewHolder> {

    @Override
    public void applyFindViews(DiscountAdapter.DiscountItemViewHolder instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup is cast to its field's type. A view of the wrong type throws ClassCastException,
     * while an absent id leaves the field null.
     */
    @Override
    public void applyFindViews(DiscountAdapter.DiscountItemViewHolder instance, View root) {
        //noinspection ResourceType
        instance.discountValueTextView = (TextView) root.findViewById(R.id.discountItemViewHolder_discountValueTextView);
        //noinspection ResourceType
        instance.iconImageView = (ImageView) root.findViewById(R.id.discountItemViewHolder_iconImageView);
        //noinspection ResourceType
        instance.titleTextView = (TextView) root.findViewById(R.id.discountItemViewHolder_titleTextView);
        //noinspection ResourceType
        instance.subTitleTextView = (TextView) root.findViewById(R.id.discountItemViewHolder_subTitleTextView);
    }

    @Override
    public Class<DiscountAdapter.DiscountItemViewHolder> getMasterClass() {
        return DiscountAdapter.DiscountItemViewHolder.class;
    }
}
