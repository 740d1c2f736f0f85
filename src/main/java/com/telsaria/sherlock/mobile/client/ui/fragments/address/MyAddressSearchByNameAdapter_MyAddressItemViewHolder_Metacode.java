/*
 * Fills a MyAddressItemViewHolder's icon, title and subtitle fields by searching a parent view for
 * their ids. The Activity overload searches the window's decor view, so it finds the views only if
 * the item's layout is in that window.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Fills the icon, title and subtitle views of a MyAddressItemViewHolder by view id; a missing id
 * leaves that field null.
 */
public class MyAddressSearchByNameAdapter_MyAddressItemViewHolder_Metacode
    implements FindViewMetacode<MyAddressSearchByNameAdapter.MyAddressItemViewHolder>,
        Metacode<MyAddressSearchByNameAdapter.MyAddressItemViewHolder> {

    @Override
    public void applyFindViews(MyAddressSearchByNameAdapter.MyAddressItemViewHolder target, Activity activity) {

        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MyAddressSearchByNameAdapter.MyAddressItemViewHolder target, View parent) {
        // A view with this id but of another type throws ClassCastException here.
        target.iconImageView = ((ImageView) parent.findViewById(R.id.myAddressSearchByNameItem_iconImageView));

        target.titleTextView = ((TextView) parent.findViewById(R.id.myAddressSearchByNameItem_titleTextView));

        target.subtitleTextView = ((TextView) parent.findViewById(R.id.myAddressSearchByNameItem_subtitleTextView));
    }

    @Override
    public Class<MyAddressSearchByNameAdapter.MyAddressItemViewHolder> getMasterClass() {

        return MyAddressSearchByNameAdapter.MyAddressItemViewHolder.class;
    }
}
