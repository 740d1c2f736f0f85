/*
 * Binds the views of one favourite-booking row to the fields of
 * FavoriteBookingsListAdapter.ItemViewHolder by looking up each id under a container. The Activity
 * variant searches the window's decor view and hands off to the View variant, so both paths fill
 * the same five fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.ServiceImageView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

@SuppressWarnings("ConstantConditions")
public class FavoriteBookingsListAdapter_ItemViewHolder_Metacode
        implements
        Metacode<FavoriteBookingsListAdapter.ItemViewHolder>,
        FindViewMetacode<FavoriteBookingsListAdapter.ItemViewHolder> {

    @Override
    public void applyFindViews(FavoriteBookingsListAdapter.ItemViewHolder master, Activity activity) {
        // The decor view is the root of the whole window, so the ids are searched across the
        // entire activity rather than inside a single row.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(FavoriteBookingsListAdapter.ItemViewHolder master, View container) {
        // An id not found under the container leaves its field null. A view of another type makes
        // the cast below throw ClassCastException. The account indicator is kept as a plain View,
        // so it accepts any view type.
        master.accountIndicatorView = container.findViewById(R.id.itemViewHolder_accountIndicatorView);
        master.serviceImageView = (ServiceImageView) container.findViewById(R.id.itemViewHolder_serviceImageView);
        master.favoriteName = (TextView) container.findViewById(R.id.itemViewHolder_favoriteName);
        master.serviceBackgroundView = (View) container.findViewById(R.id.itemViewHolder_serviceBackgroundView);
        master.favoriteService = (TextView) container.findViewById(R.id.itemViewHolder_favoriteService);
    }

    @Override
    public Class<FavoriteBookingsListAdapter.ItemViewHolder> getMasterClass() {
        return FavoriteBookingsListAdapter.ItemViewHolder.class;
    }
}
