/*
 * Saves and restores ReferenceOptionAdapter's customerType and currentValue under keys built from
 * the class and field names. These two methods touch no other adapter state, so filterQuery is not
 * carried over.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class ReferenceOptionAdapter_Metacode implements Metacode<ReferenceOptionAdapter>, RetainMetacode<ReferenceOptionAdapter> {
	@Override
	public void applySaveRetains(ReferenceOptionAdapter object, Bundle bundle) {
		bundle.putSerializable("ReferenceOptionAdapter_customerType", object.customerType);
		bundle.putString("ReferenceOptionAdapter_currentValue", object.currentValue);
	}

	@Override
	public void applyRestoreRetains(ReferenceOptionAdapter object, Bundle bundle) {
		object.customerType = (CustomerType)bundle.getSerializable("ReferenceOptionAdapter_customerType");
		object.currentValue = bundle.getString("ReferenceOptionAdapter_currentValue");
	}

	@Override
	public Class<ReferenceOptionAdapter> getMasterClass() {
		return ReferenceOptionAdapter.class;
	}
}
