/*
 * Fills the three text views of FavoriteAddressesListAdapter.ItemViewHolder by looking up their
 * ids in the holder's view, or in the window's decor view when given an Activity. The lookups run
 * in order: favoriteName, favoriteAddress, then noteTextView. A view of another type with one of
 * these ids fails at its cast.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class FavoriteAddressesListAdapter_ItemViewHolder_Metacode implements Metacode<FavoriteAddressesListAdapter.ItemViewHolder>, FindViewMetacode<FavoriteAddressesListAdapter.ItemViewHolder> {
	@Override public void applyFindViews(FavoriteAddressesListAdapter.ItemViewHolder master, Activity source) {
		applyFindViews(master, source.getWindow().getDecorView());
	}
	@Override public void applyFindViews(FavoriteAddressesListAdapter.ItemViewHolder master, View source) {
		master.favoriteName = (TextView) source.findViewById(R.id.itemViewHolder_favoriteName);
		master.favoriteAddress = (TextView) source.findViewById(R.id.itemViewHolder_favoriteAddress);
		master.noteTextView = (TextView) source.findViewById(R.id.itemViewHolder_noteTextView);
	}
	public Class<FavoriteAddressesListAdapter.ItemViewHolder> getMasterClass() {
		return FavoriteAddressesListAdapter.ItemViewHolder.class;
	}
}
