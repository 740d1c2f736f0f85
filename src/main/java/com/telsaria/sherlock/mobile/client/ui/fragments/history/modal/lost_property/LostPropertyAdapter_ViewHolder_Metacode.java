/*
 * Binds the seven view fields of LostPropertyAdapter.ViewHolder by looking up their ids in a row
 * view. The Activity variant searches the whole window's decor view instead.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LostPropertyAdapter_ViewHolder_Metacode implements Metacode<LostPropertyAdapter.ViewHolder>, FindViewMetacode<LostPropertyAdapter.ViewHolder> {
    @Override
    public void applyFindViews(LostPropertyAdapter.ViewHolder target, Activity activity) {
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(LostPropertyAdapter.ViewHolder target, View source) {
        // The four TextView lookups are cast and throw ClassCastException if the id belongs to
        // another widget type. removeButton, divider and statusIndicatorView stay as plain View,
        // and any field whose id is missing becomes null.
        target.propertyNameTextView = (TextView)(source.findViewById(R.id.viewHolder_propertyNameTextView));
        target.dateTextView = (TextView)(source.findViewById(R.id.viewHolder_dateTextView));
        target.removeButton = (source.findViewById(R.id.viewHolder_removeButton));
        target.timeTextView = (TextView)(source.findViewById(R.id.viewHolder_timeTextView));
        target.statusTextView = (TextView)(source.findViewById(R.id.viewHolder_statusTextView));
        target.divider = (source.findViewById(R.id.viewHolder_divider));
        target.statusIndicatorView = (source.findViewById(R.id.viewHolder_statusIndicatorView));
    }

    /**
     * This reports the nested ViewHolder class, not the adapter, as the type whose fields are
     * bound here.
     */
    public Class<LostPropertyAdapter.ViewHolder> getMasterClass() {
        return LostPropertyAdapter.ViewHolder.class;
    }
}
