/*
 * Binds the favourite-address item view holder's noteTextView from its row view. The Activity
 * overload searches the window's decor view instead.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SelectFavoriteAddressAdapter_FavouriteAddressItemViewHolder_Metacode implements Metacode<SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder>, FindViewMetacode<SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder> {


    public void applyFindViews(SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder object, Activity view) {
        applyFindViews(object, view.getWindow().getDecorView());
    }

    public void applyFindViews(SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder object, View view) {
        // The found view must be a CustomFontTextView or the cast throws. A row without this id
        // leaves noteTextView null.
        object.noteTextView = (CustomFontTextView) view.findViewById(R.id.addressItem_noteTextView);
    }


    public Class<SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder> getMasterClass() {
        return SelectFavoriteAddressAdapter.FavouriteAddressItemViewHolder.class;
    }

}
