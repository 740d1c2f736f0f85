/*
 * Fills headerTextView of FavoriteAddressesListAdapter.HeaderViewHolder by looking up its id in
 * the holder's view. The Activity overload searches the whole window decor view instead.
 * FavoriteBookingsListAdapter's header holder uses the same view id.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FavoriteAddressesListAdapter_HeaderViewHolder_Metacode implements Metacode<FavoriteAddressesListAdapter.HeaderViewHolder>, FindViewMetacode<FavoriteAddressesListAdapter.HeaderViewHolder> {
	@Override public void applyFindViews(FavoriteAddressesListAdapter.HeaderViewHolder master, Activity source) {
		applyFindViews(master, source.getWindow().getDecorView());
	}
	@Override public void applyFindViews(FavoriteAddressesListAdapter.HeaderViewHolder master, View source) {
		master.headerTextView = (TextView) source.findViewById(R.id.headerViewHolder_headerTextView);
	}
	public Class<FavoriteAddressesListAdapter.HeaderViewHolder> getMasterClass() {
		return FavoriteAddressesListAdapter.HeaderViewHolder.class;
	}
}
