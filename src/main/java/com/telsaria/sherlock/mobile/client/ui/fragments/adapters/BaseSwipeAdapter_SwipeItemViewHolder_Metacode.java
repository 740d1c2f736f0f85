/*
 * Binds the swipe row holder's swipeLayout field to its view by id, searching either a given
 * parent view or an activity's whole window; getMasterClass names the holder type these lookups
 * serve.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.app.Activity;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseSwipeAdapter_SwipeItemViewHolder_Metacode
    implements FindViewMetacode<BaseSwipeAdapter.SwipeItemViewHolder>, Metacode<BaseSwipeAdapter.SwipeItemViewHolder> {

    @Override
    public void applyFindViews(BaseSwipeAdapter.SwipeItemViewHolder target, Activity activity) {
        // Uses the window's decor view as the search root, so the layout is found anywhere in the
        // activity.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseSwipeAdapter.SwipeItemViewHolder target, View parent) {
        target.swipeLayout = ((SwipeLayout) parent.findViewById(R.id.viewHolder_swipeLayout));
    }

    @Override
    public Class<BaseSwipeAdapter.SwipeItemViewHolder> getMasterClass() {

        return BaseSwipeAdapter.SwipeItemViewHolder.class;
    }
}
