/*
 * Binds the PayPal account view holder's name and email TextViews by id. The Activity overload
 * searches from the window's decor view, and the View overload searches from the given root.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.paypal;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class PayPalAccountAdapter_ViewHolder_Metacode implements Metacode<PayPalAccountAdapter.ViewHolder>, FindViewMetacode<PayPalAccountAdapter.ViewHolder> {

	@Override
	public void applyFindViews(PayPalAccountAdapter.ViewHolder instance, Activity activity) {
		applyFindViews(instance, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(PayPalAccountAdapter.ViewHolder instance, View root) {
		// root should be the item view; an id not found under it leaves that field null.
		instance.nameTextView = (TextView) root.findViewById(R.id.payPalAccountItem_nameTextView);
		instance.emailTextView = (TextView) root.findViewById(R.id.payPalAccountItem_emailTextView);
	}

	public Class<PayPalAccountAdapter.ViewHolder> getMasterClass() {
		return PayPalAccountAdapter.ViewHolder.class;
	}

}
