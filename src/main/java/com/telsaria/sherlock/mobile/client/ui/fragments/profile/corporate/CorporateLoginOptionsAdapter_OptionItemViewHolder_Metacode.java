/*
 * Fills the icon and name fields of a CorporateLoginOptionsAdapter.OptionItemViewHolder by id
 * lookup under a root view. The Activity overload passes the window's decor view to the View
 * overload. getMasterClass names the holder type.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class CorporateLoginOptionsAdapter_OptionItemViewHolder_Metacode
	implements Metacode<CorporateLoginOptionsAdapter.OptionItemViewHolder>, FindViewMetacode<CorporateLoginOptionsAdapter.OptionItemViewHolder> {
	
	@Override
	public void applyFindViews(CorporateLoginOptionsAdapter.OptionItemViewHolder master, Activity view) {
		applyFindViews(master, view.getWindow().getDecorView());
	}
	
	@Override
	public void applyFindViews(CorporateLoginOptionsAdapter.OptionItemViewHolder master, View view) {
			// Any id missing from the layout leaves its field null.
			master.iconImageView = (ImageView) view.findViewById(R.id.optionItem_iconImageView);
			master.nameTextView = (TextView) view.findViewById(R.id.optionItem_nameTextView);
	}
	
	@Override
	public Class<CorporateLoginOptionsAdapter.OptionItemViewHolder> getMasterClass() {
		return CorporateLoginOptionsAdapter.OptionItemViewHolder.class;
	}
}
