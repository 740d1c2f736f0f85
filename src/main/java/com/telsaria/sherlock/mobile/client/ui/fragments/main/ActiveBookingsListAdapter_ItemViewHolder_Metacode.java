/*
 * Assigns the eight ItemViewHolder view fields from the inflated row by their itemViewHolder_ ids.
 * The activity overload searches the window's decor view through the same view overload, and
 * getMasterClass names ItemViewHolder as the class served.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ActiveBookingsListAdapter_ItemViewHolder_Metacode implements Metacode<ActiveBookingsListAdapter.ItemViewHolder>, FindViewMetacode<ActiveBookingsListAdapter.ItemViewHolder> {

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.ItemViewHolder instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.ItemViewHolder instance, View view) {
        // Each lookup searches below the given root; an id absent from the layout leaves its field
        // null, and the binding code in ActiveBookingsListAdapter then fails on first use. The
        // account marker is kept as a plain View because only its background is changed.
        instance.accountIndicatorView = view.findViewById(R.id.itemViewHolder_accountIndicatorView);
        instance.driverNameTextView = ((android.widget.TextView) view.findViewById(R.id.itemViewHolder_driverNameTextView));
        instance.statusTextView = ((android.widget.TextView) view.findViewById(R.id.itemViewHolder_statusTextView));
        instance.dropoffImageView = ((android.widget.ImageView) view.findViewById(R.id.itemViewHolder_dropoffImageView));
        instance.driverImageView = ((android.widget.ImageView) view.findViewById(R.id.itemViewHolder_driverImageView));
        instance.numberTextView = ((android.widget.TextView) view.findViewById(R.id.itemViewHolder_numberTextView));
        instance.pickupTextView = ((android.widget.TextView) view.findViewById(R.id.itemViewHolder_pickupTextView));
        instance.dropoffTextView = ((android.widget.TextView) view.findViewById(R.id.itemViewHolder_dropoffTextView));
    }

    @Override
    public Class<ActiveBookingsListAdapter.ItemViewHolder> getMasterClass() {
        return ActiveBookingsListAdapter.ItemViewHolder.class;
    }

}
