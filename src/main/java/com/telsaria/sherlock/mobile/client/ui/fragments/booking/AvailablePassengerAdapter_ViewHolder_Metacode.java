/*
 * Binds the passenger item view holder's four widgets by id: the name, email and phone text views
 * and a radio button. They are taken from the item view, or from the window decor view for the
 * Activity overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AvailablePassengerAdapter_ViewHolder_Metacode implements Metacode<AvailablePassengerAdapter.ViewHolder>, FindViewMetacode<AvailablePassengerAdapter.ViewHolder> {
	@Override
	public void applyFindViews(AvailablePassengerAdapter.ViewHolder master, Activity activity) {
		// Delegates to the View overload through the decor view, so both overloads bind the same
		// four ids.
		applyFindViews(master, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(AvailablePassengerAdapter.ViewHolder master, View view) {
		// Each lookup is separate: an id missing from the layout leaves only that field null. A
		// cast fails if the layout holds a different widget type under that id.
		master.emailTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_emailTextView);
		master.phoneTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_phoneTextView);
		master.radioButton = (CustomFontRadioButton) view.findViewById(R.id.availableContactItem_radioButton);
		master.nameTextView = (CustomFontTextView) view.findViewById(R.id.availableContactItem_nameTextView);
	}

	@Override
	public Class<AvailablePassengerAdapter.ViewHolder> getMasterClass() {
		return AvailablePassengerAdapter.ViewHolder.class;
	}
}
