/*
 * Fills headerTextView of FavoriteBookingsListAdapter.HeaderViewHolder by id from the holder's
 * view, or from the window decor view for an Activity. The footer is bound the same way, since
 * both rows come from layout__base_recycler_view_header with this holder class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FavoriteBookingsListAdapter_HeaderViewHolder_Metacode implements Metacode<FavoriteBookingsListAdapter.HeaderViewHolder>, FindViewMetacode<FavoriteBookingsListAdapter.HeaderViewHolder> {
	@Override public void applyFindViews(FavoriteBookingsListAdapter.HeaderViewHolder master, Activity source) {
		applyFindViews(master, source.getWindow().getDecorView());
	}
	@Override public void applyFindViews(FavoriteBookingsListAdapter.HeaderViewHolder master, View source) {
		master.headerTextView = (TextView) source.findViewById(R.id.headerViewHolder_headerTextView);
	}
	public Class<FavoriteBookingsListAdapter.HeaderViewHolder> getMasterClass() {
		return FavoriteBookingsListAdapter.HeaderViewHolder.class;
	}
}
