/*
 * Fills the two view fields of RecentAddressAdapter.RecentItemViewHolder, the note text and the
 * favourite check box, from their resource ids. The Activity overload searches the whole window,
 * not a single row. An id that isn't found leaves its field null, because casting null does not
 * throw.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.address;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CircleCheckBox;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class RecentAddressAdapter_RecentItemViewHolder_Metacode implements Metacode<RecentAddressAdapter.RecentItemViewHolder>, FindViewMetacode<RecentAddressAdapter.RecentItemViewHolder> {

    public void applyFindViews(RecentAddressAdapter.RecentItemViewHolder master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    public void applyFindViews(RecentAddressAdapter.RecentItemViewHolder master, View view) {
        master.noteTextView = (CustomFontTextView)view.findViewById(R.id.addressItem_noteTextView);
        master.favouriteCheckBox = (CircleCheckBox)view.findViewById(R.id.addressItem_favouriteCheckBox);
    }

    @Override
    public Class<RecentAddressAdapter.RecentItemViewHolder> getMasterClass() {
        return RecentAddressAdapter.RecentItemViewHolder.class;
    }
}
