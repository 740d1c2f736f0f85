/*
 * Binds nine row views of a LostPropertyListAdapter.ViewHolder by resource id. The work is done by
 * the View overload; the Activity overload forwards the window's decor view, which widens the
 * search to the whole window.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.lost_property;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LostPropertyListAdapter_ViewHolder_Metacode implements Metacode<LostPropertyListAdapter.ViewHolder>, FindViewMetacode<LostPropertyListAdapter.ViewHolder> {
    @Override
    public void applyFindViews(LostPropertyListAdapter.ViewHolder master, Activity source) {
        applyFindViews(master, source.getWindow().getDecorView());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyFindViews(LostPropertyListAdapter.ViewHolder master, View source) {
        // The search covers source and its descendants, so passing a row's root limits matches to
        // that row. Any id not present there leaves its field null.
        master.statusTextView = source.findViewById(R.id.viewHolder_statusTextView);
        master.orderNumTextView = source.findViewById(R.id.viewHolder_orderNumTextView);
        master.dropoffTypeImageView = source.findViewById(R.id.viewHolder_dropoffTypeImageView);
        master.dropoffTypeTextView = source.findViewById(R.id.viewHolder_dropoffTypeTextView);
        master.divider = source.findViewById(R.id.viewHolder_divider);
        master.dropoffTextView = source.findViewById(R.id.viewHolder_dropoffTextView);
        master.pickupTextView = source.findViewById(R.id.viewHolder_pickupTextView);
        master.timeTextView = source.findViewById(R.id.viewHolder_timeTextView);
        master.dateTextView = source.findViewById(R.id.viewHolder_dateTextView);
    }

    public Class<LostPropertyListAdapter.ViewHolder> getMasterClass() {
        return LostPropertyListAdapter.ViewHolder.class;
    }
}
