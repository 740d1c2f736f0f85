/*
 * Binds the reference option row holder's radio button by the viewHolder_radioButton id, either
 * under a given root view or across an activity's window starting at its decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontRadioButton;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ReferenceOptionAdapter_ViewHolder_Metacode implements Metacode<ReferenceOptionAdapter.ViewHolder>, FindViewMetacode<ReferenceOptionAdapter.ViewHolder> {
	@Override
	public void applyFindViews(ReferenceOptionAdapter.ViewHolder object, Activity activity) {
		applyFindViews(object, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(ReferenceOptionAdapter.ViewHolder object, View root) {
		object.radioButton = (CustomFontRadioButton)root.findViewById(R.id.viewHolder_radioButton);
	}

	@Override
	public Class<ReferenceOptionAdapter.ViewHolder> getMasterClass() {
		return ReferenceOptionAdapter.ViewHolder.class;
	}
}
