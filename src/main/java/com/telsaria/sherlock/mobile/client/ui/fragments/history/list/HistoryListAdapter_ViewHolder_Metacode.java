/*
 * Binds every view field of HistoryListAdapter.ViewHolder by looking up its viewHolder_ id under
 * an owner view. The Activity overload uses the window's decor view as the root and then runs the
 * same lookups as the View overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class HistoryListAdapter_ViewHolder_Metacode implements Metacode<HistoryListAdapter.ViewHolder>, FindViewMetacode<HistoryListAdapter.ViewHolder> {
    /**
     * Searching from the decor view covers the whole window, so each id must match the intended
     * view anywhere in the activity layout, not just in one row.
     */
    public void applyFindViews(HistoryListAdapter.ViewHolder __instance__, Activity __owner__) {
        applyFindViews(__instance__, __owner__.getWindow().getDecorView());
    }

    /**
     * The item's root view should be passed here so that each lookup stays inside one list row.
     * findViewById returns null for an id missing from the layout, leaving that field null. A view
     * of a different class at an id makes the cast throw ClassCastException.
     */
    public void applyFindViews(HistoryListAdapter.ViewHolder __instance__, View __owner__) {
        __instance__.timeTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_timeTextView)); // R.id.viewHolder_timeTextView        
        __instance__.actionButtonLayout = (android.widget.LinearLayout) (__owner__.findViewById(R.id.viewHolder_actionButtonLayout)); // R.id.viewHolder_actionButtonLayout        
        __instance__.dateTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_dateTextView)); // R.id.viewHolder_dateTextView        
        // accountIndicatorView, moreActionsButton and placeholderView are typed as plain View, so
        // any widget class works at those ids.
        __instance__.accountIndicatorView = (android.view.View) (__owner__.findViewById(R.id.viewHolder_accountIndicatorView)); // R.id.viewHolder_accountIndicatorView        
        __instance__.dropoffTypeTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_dropoffTypeTextView)); // R.id.viewHolder_dropoffTypeTextView        
        __instance__.moreActionsButton = (android.view.View) (__owner__.findViewById(R.id.viewHolder_moreActionsButton)); // R.id.viewHolder_moreActionsButton        
        __instance__.accountImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_accountImageView)); // R.id.viewHolder_accountImageView        
        __instance__.pickupTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_pickupTextView)); // R.id.viewHolder_pickupTextView        
        __instance__.driverImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_driverImageView)); // R.id.viewHolder_driverImageView        
        __instance__.waitAndReturnTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_waitAndReturnTextView)); // R.id.viewHolder_waitAndReturnTextView        
        __instance__.favouriteTriangleImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_favouriteTriangleImageView)); // R.id.viewHolder_favouriteTriangleImageView        
        __instance__.dropoffTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_dropoffTextView)); // R.id.viewHolder_dropoffTextView        
        // The layout must declare a ScaleRatingBar from the willy rating bar library at this id,
        // or the cast fails.
        __instance__.rateBar = (com.willy.ratingbar.ScaleRatingBar) (__owner__.findViewById(R.id.viewHolder_rateBar)); // R.id.viewHolder_rateBar        
        __instance__.favouriteStarImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_favouriteStarImageView)); // R.id.viewHolder_favouriteStarImageView        
        // mapImageView must be an ImageView, so the row shows the map as an image rather than
        // hosting a live map view.
        __instance__.mapImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_mapImageView)); // R.id.viewHolder_mapImageView        
        __instance__.dropoffTypeImageView = (android.widget.ImageView) (__owner__.findViewById(R.id.viewHolder_dropoffTypeImageView)); // R.id.viewHolder_dropoffTypeImageView        
        __instance__.waitAndReturnLayout = (android.widget.LinearLayout) (__owner__.findViewById(R.id.viewHolder_waitAndReturnLayout)); // R.id.viewHolder_waitAndReturnLayout        
        __instance__.driverImageBox = (android.widget.LinearLayout) (__owner__.findViewById(R.id.viewHolder_driverImageBox)); // R.id.viewHolder_driverImageBox        
        __instance__.statusTextView = (android.widget.TextView) (__owner__.findViewById(R.id.viewHolder_statusTextView)); // R.id.viewHolder_statusTextView        
        __instance__.placeholderView = (android.view.View) (__owner__.findViewById(R.id.viewHolder_placeholderView)); // R.id.viewHolder_placeholderView        
    }


    /**
     * Identifies the ViewHolder as the class these lookups apply to.
     */
    public Class<HistoryListAdapter.ViewHolder> getMasterClass() {
        return HistoryListAdapter.ViewHolder.class;
    }
}
