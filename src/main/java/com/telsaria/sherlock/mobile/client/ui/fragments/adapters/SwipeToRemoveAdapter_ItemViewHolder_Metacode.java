/*
 * Fills the four remove-related views of a swipe-to-remove row holder by looking each up by id,
 * either within a given parent view or across an activity's whole window.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SwipeToRemoveAdapter_ItemViewHolder_Metacode
    implements FindViewMetacode<SwipeToRemoveAdapter.ItemViewHolder>, Metacode<SwipeToRemoveAdapter.ItemViewHolder> {

    @Override
    public void applyFindViews(SwipeToRemoveAdapter.ItemViewHolder target, Activity activity) {
        // Uses the window's decor view as the search root, then runs the same lookups.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(SwipeToRemoveAdapter.ItemViewHolder target, View parent) {
        // A missing id leaves the field null, and a view of another type fails the cast with
        // ClassCastException; removeButton needs no cast because it is a plain View.
        target.removeImageView = ((ImageView) parent.findViewById(R.id.itemViewHolder_removeImageView));

        target.removeButton = (parent.findViewById(R.id.itemViewHolder_removeButton));

        target.removeCompleteImageView = ((ImageView) parent.findViewById(R.id.itemViewHolder_removeCompleteImageView));

        target.removeProgressWheel = ((ProgressWheel) parent.findViewById(R.id.itemViewHolder_removeProgressWheel));
    }

    @Override
    public Class<SwipeToRemoveAdapter.ItemViewHolder> getMasterClass() {

        return SwipeToRemoveAdapter.ItemViewHolder.class;
    }
}
