/*
 * Binds the annotated fields of AddManualAddressModalFragment. The retained data bundle is written
 * to and read from saved state under the key "AddManualAddressModalFragment_data", and save and
 * restore must keep using the same key. editText is looked up by its view id. The Activity
 * overload searches the window's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AddManualAddressModalFragment_Metacode implements Metacode<AddManualAddressModalFragment>, RetainMetacode<AddManualAddressModalFragment>, FindViewMetacode<AddManualAddressModalFragment> {
	@Override public void applySaveRetains(AddManualAddressModalFragment master, Bundle out) {
		out.putParcelable("AddManualAddressModalFragment_data", master.data);
	}
	@Override public void applyRestoreRetains(AddManualAddressModalFragment master, Bundle in) {
		master.data = (Bundle) in.getParcelable("AddManualAddressModalFragment_data");
	}
	@Override public void applyFindViews(AddManualAddressModalFragment master, Activity source) {
		applyFindViews(master, source.getWindow().getDecorView());
	}
	@Override public void applyFindViews(AddManualAddressModalFragment master, View source) {
		// A view with this id of another type fails at the cast.
		master.editText = (CustomFontEditText) source.findViewById(R.id.addManualAddressModalFragment_editText);
	}
	public Class<AddManualAddressModalFragment> getMasterClass() {
		return AddManualAddressModalFragment.class;
	}
}
