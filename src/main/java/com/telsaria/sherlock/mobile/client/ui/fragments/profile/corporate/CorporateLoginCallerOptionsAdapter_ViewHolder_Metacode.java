/*
 * Fills the four view fields of a CorporateLoginCallerOptionsAdapter.ViewHolder by looking each
 * one up by id under a given root. The Activity overload uses the window's decor view as that root
 * and delegates to the View overload. getMasterClass names the holder type these bindings serve.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class CorporateLoginCallerOptionsAdapter_ViewHolder_Metacode
	implements Metacode<CorporateLoginCallerOptionsAdapter.ViewHolder>, FindViewMetacode<CorporateLoginCallerOptionsAdapter.ViewHolder> {
	
	@Override
	public void applyFindViews(CorporateLoginCallerOptionsAdapter.ViewHolder master, Activity view) {
		applyFindViews(master, view.getWindow().getDecorView());
	}
	
	@Override
	public void applyFindViews(CorporateLoginCallerOptionsAdapter.ViewHolder master, View view) {
			// findViewById returns null for an id that the row layout lacks, and that null is
			// stored as it is.
			master.callerNameTextView = (TextView) view.findViewById(R.id.optionItem_callerNameTextView);
			master.callerPhoneTextView = (TextView) view.findViewById(R.id.optionItem_callerPhoneTextView);
			master.iconImageView = (ImageView) view.findViewById(R.id.optionItem_iconImageView);
			master.callerEmailTextView = (TextView) view.findViewById(R.id.optionItem_callerEmailTextView);
	}
	
	@Override
	public Class<CorporateLoginCallerOptionsAdapter.ViewHolder> getMasterClass() {
		return CorporateLoginCallerOptionsAdapter.ViewHolder.class;
	}
}
