/*
 * Binds the four views of the empty-list adapter's ViewHolder by id: three ImageViews and
 * favoriteButton, which is a PulsatorLayout from the pulsator library. Lookups run against the
 * holder's view, or against the window decor view when an Activity is given. If the layout's
 * favoriteButton id is on a view that is not a PulsatorLayout, the cast throws ClassCastException.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_ViewHolder_Metacode implements Metacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder>, FindViewMetacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder> {
	@Override public void applyFindViews(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder master, Activity source) {
		applyFindViews(master, source.getWindow().getDecorView());
	}
	@Override public void applyFindViews(FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder master, View source) {
		master.favouriteTriangleImageView = (ImageView) source.findViewById(R.id.itemViewHolder_favouriteTriangleImageView);
		master.favoriteButton = (PulsatorLayout) source.findViewById(R.id.itemViewHolder_favoriteButton);
		master.favouriteStarImageView = (ImageView) source.findViewById(R.id.itemViewHolder_favouriteStarImageView);
		master.favoriteImageView = (ImageView) source.findViewById(R.id.itemViewHolder_favoriteImageView);
	}
	public Class<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder> getMasterClass() {
		return FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.ViewHolder.class;
	}
}
