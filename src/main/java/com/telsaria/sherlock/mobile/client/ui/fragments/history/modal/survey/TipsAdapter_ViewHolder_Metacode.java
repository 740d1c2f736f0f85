/*
 * Binds a TipsAdapter.ViewHolder's checkbox and text view by resource id, either from a given View
 * or from an Activity's decor view. An id not found under the source leaves its field null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.survey;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class TipsAdapter_ViewHolder_Metacode implements Metacode<TipsAdapter.ViewHolder>, FindViewMetacode<TipsAdapter.ViewHolder> {
    @Override
    public void applyFindViews(TipsAdapter.ViewHolder master, Activity source) {
        applyFindViews(master, source.getWindow().getDecorView());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyFindViews(TipsAdapter.ViewHolder master, View source) {
        master.checkBox = source.findViewById(R.id.viewHolder_checkBox);
        master.textView = source.findViewById(R.id.viewHolder_textView);
    }

    public Class<TipsAdapter.ViewHolder> getMasterClass() {
        return TipsAdapter.ViewHolder.class;
    }
}
