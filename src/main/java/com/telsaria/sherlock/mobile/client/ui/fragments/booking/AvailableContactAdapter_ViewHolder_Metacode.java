/*
 * Binds the name, phone and email text views and the radio button of one
 * AvailableContactAdapter.ViewHolder by id. Each call sets the fields of one holder, so calling it
 * with a row's own view gives each holder that row's views.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AvailableContactAdapter_ViewHolder_Metacode implements Metacode<AvailableContactAdapter.ViewHolder>,
        FindViewMetacode<AvailableContactAdapter.ViewHolder> {

    @Override
    public void applyFindViews(AvailableContactAdapter.ViewHolder instance, Activity activity) {
        // Searching the whole window returns only one of possibly many rows sharing these ids, so
        // the View overload is the one that ties a holder to its row.
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AvailableContactAdapter.ViewHolder instance, View view) {
        // The lookups are independent; an id missing from the row leaves that field null, and a
        // view of another class throws ClassCastException.
        instance.emailTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_emailTextView);
        instance.radioButton = (CustomFontRadioButton) view.findViewById(R.id.availableContactItem_radioButton);
        instance.phoneTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_phoneTextView);
        instance.nameTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_nameTextView);
    }

    @Override
    public Class<AvailableContactAdapter.ViewHolder> getMasterClass() {
        return AvailableContactAdapter.ViewHolder.class;
    }
}
