/*
 * Binds an address row holder's type icon and name text fields by view id, searching either a
 * given parent view or an activity's whole window, and reports the holder type through
 * getMasterClass.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AddressAdapter_AddressItemViewHolder_Metacode
    implements FindViewMetacode<AddressAdapter.AddressItemViewHolder>, Metacode<AddressAdapter.AddressItemViewHolder> {

    @Override
    public void applyFindViews(AddressAdapter.AddressItemViewHolder target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddressAdapter.AddressItemViewHolder target, View parent) {
        // findViewById returns null for an id not under parent, so the field then stays null; a
        // view of another type throws ClassCastException here.
        target.addressTypeImageView = ((ImageView) parent.findViewById(R.id.addressItem_addressTypeImageView));

        target.nameTextView = ((TextView) parent.findViewById(R.id.addressItem_nameTextView));
    }

    @Override
    public Class<AddressAdapter.AddressItemViewHolder> getMasterClass() {

        return AddressAdapter.AddressItemViewHolder.class;
    }
}
