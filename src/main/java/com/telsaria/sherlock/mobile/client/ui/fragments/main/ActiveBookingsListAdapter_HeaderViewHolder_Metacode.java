/*
 * Assigns HeaderViewHolder.headerTextView by id, either from an activity's decor view or from a
 * given root view. The activity overload delegates to the view overload, and getMasterClass ties
 * this helper to HeaderViewHolder.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ActiveBookingsListAdapter_HeaderViewHolder_Metacode implements Metacode<ActiveBookingsListAdapter.HeaderViewHolder>, FindViewMetacode<ActiveBookingsListAdapter.HeaderViewHolder> {

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.HeaderViewHolder instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ActiveBookingsListAdapter.HeaderViewHolder instance, View view) {
        // If the layout lacks headerViewHolder_headerTextView, the field is left null.
        instance.headerTextView = ((android.widget.TextView) view.findViewById(R.id.headerViewHolder_headerTextView));
    }

    @Override
    public Class<ActiveBookingsListAdapter.HeaderViewHolder> getMasterClass() {
        return ActiveBookingsListAdapter.HeaderViewHolder.class;
    }

}
