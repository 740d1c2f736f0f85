/*
 * Fills each view field of MyAddressesAdapter.MyAddressViewHolder by looking up its resource id in
 * a view. The Activity overload searches the window's decor view, which covers the whole screen
 * instead of a single row. findViewById returns null for an id that isn't in the layout, and
 * casting null does not throw, so a missing view leaves its field null until the adapter touches
 * it while binding.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class MyAddressesAdapter_MyAddressViewHolder_Metacode implements Metacode<MyAddressesAdapter.MyAddressViewHolder>, FindViewMetacode<MyAddressesAdapter.MyAddressViewHolder> {

    public void applyFindViews(MyAddressesAdapter.MyAddressViewHolder master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(MyAddressesAdapter.MyAddressViewHolder master, View view) {
        // The three itemViewHolder_ ids are the remove controls that the adapter animates through
        // alpha.
        master.removeImageView = (AppCompatImageView)view.findViewById(R.id.itemViewHolder_removeImageView);
        master.noteLayout = (RelativeLayout)view.findViewById(R.id.myAddressItem_noteLayout);
        master.title = (CustomFontTextView)view.findViewById(R.id.myAddressItem_title);
        master.desc = (TextView)view.findViewById(R.id.myAddressItem_desc);
        master.noteTitle = (TextView)view.findViewById(R.id.myAddressItem_noteTitle);
        master.removeButton = (RelativeLayout)view.findViewById(R.id.myAddressItem_removeButton);
        master.image = (AppCompatImageView)view.findViewById(R.id.myAddressItem_image);
        master.removeProgressWheel = (ProgressWheel)view.findViewById(R.id.itemViewHolder_removeProgressWheel);
        master.removeCompleteImageView = (AppCompatImageView)view.findViewById(R.id.itemViewHolder_removeCompleteImageView);
    }

    @Override
    public Class<MyAddressesAdapter.MyAddressViewHolder> getMasterClass() {
        // Tells callers which holder class these lookups apply to.
        return MyAddressesAdapter.MyAddressViewHolder.class;
    }
}
