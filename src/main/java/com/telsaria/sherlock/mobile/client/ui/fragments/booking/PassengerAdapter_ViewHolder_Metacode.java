/*
 * Binds the passenger row holder's nameTextView by resource id, either under a given root view or
 * across an activity's whole window starting at its decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class PassengerAdapter_ViewHolder_Metacode implements Metacode<PassengerAdapter.ViewHolder>, FindViewMetacode<PassengerAdapter.ViewHolder> {
	@Override
	public void applyFindViews(PassengerAdapter.ViewHolder object, Activity activity) {
		applyFindViews(object, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(PassengerAdapter.ViewHolder object, View root) {
		object.nameTextView = (TextView)root.findViewById(R.id.passengerItem_nameTextView);
	}

	@Override
	public Class<PassengerAdapter.ViewHolder> getMasterClass() {
		return PassengerAdapter.ViewHolder.class;
	}
}
