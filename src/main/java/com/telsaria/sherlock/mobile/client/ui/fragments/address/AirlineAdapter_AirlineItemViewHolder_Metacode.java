/*
 * Binds an airline row holder's code text, icon and name text fields by view id, within a given
 * parent view or across an activity's whole window; getMasterClass names the holder type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AirlineAdapter_AirlineItemViewHolder_Metacode
    implements FindViewMetacode<AirlineAdapter.AirlineItemViewHolder>,
        Metacode<AirlineAdapter.AirlineItemViewHolder> {

    @Override
    public void applyFindViews(AirlineAdapter.AirlineItemViewHolder target, Activity activity) {

        // Delegates with the decor view as the root, so both overloads run the same three lookups.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AirlineAdapter.AirlineItemViewHolder target, View parent) {
        // Each lookup yields null for an absent id and throws ClassCastException for a mismatched
        // view type.
        target.codeTextView = ((TextView) parent.findViewById(R.id.airlineItem_codeTextView));

        target.iconImageView = ((ImageView) parent.findViewById(
                R.id.airlineItem_iconImageView));

        target.nameTextView = ((TextView) parent.findViewById(R.id.airlineItem_nameTextView));
    }

    @Override
    public Class<AirlineAdapter.AirlineItemViewHolder> getMasterClass() {

        return AirlineAdapter.AirlineItemViewHolder.class;
    }
}
