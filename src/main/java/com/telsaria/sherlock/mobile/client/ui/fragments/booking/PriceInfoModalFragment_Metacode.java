/*
 * Saves and restores three PriceInfoModalFragment fields through a Bundle and binds seven of its
 * view fields by resource id. Each key pairs the class name with the field name. The save and
 * restore methods must list the same keys for a value to carry over a restart.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class PriceInfoModalFragment_Metacode implements Metacode<PriceInfoModalFragment>, RetainMetacode<PriceInfoModalFragment>, FindViewMetacode<PriceInfoModalFragment> {
	@Override
	public void applySaveRetains(PriceInfoModalFragment object, Bundle bundle) {
		bundle.putSerializable("PriceInfoModalFragment_customerType", object.customerType);
		bundle.putSerializable("PriceInfoModalFragment_job", object.job);
		bundle.putBoolean("PriceInfoModalFragment_showPrice", object.showPrice);
	}

	@Override
	public void applyRestoreRetains(PriceInfoModalFragment object, Bundle bundle) {
		object.customerType = (CustomerType)bundle.getSerializable("PriceInfoModalFragment_customerType");
		object.job = (JobContext)bundle.getSerializable("PriceInfoModalFragment_job");
		object.showPrice = bundle.getBoolean("PriceInfoModalFragment_showPrice");
	}

	@Override
	public void applyFindViews(PriceInfoModalFragment object, Activity activity) {
		applyFindViews(object, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(PriceInfoModalFragment object, View root) {
		object.priceBaseLayout = (LinearLayout)root.findViewById(R.id.priceInfoModalFragment_priceBaseLayout);
		object.tariffDescriptionLayout = (LinearLayout)root.findViewById(R.id.priceInfoModalFragment_tariffDescriptionLayout);
		object.priceListLayout = (LinearLayout)root.findViewById(R.id.priceInfoModalFragment_priceListLayout);
		object.tariffDescriptionTextView = (TextView)root.findViewById(R.id.priceInfoModalFragment_tariffDescriptionTextView);
		object.totalPriceLayout = (LinearLayout)root.findViewById(R.id.priceInfoModalFragment_totalPriceLayout);
		object.toolbarView = (ToolbarView)root.findViewById(R.id.priceInfoModalFragment_toolbarView);
		object.tariffDescriptionImageView = (ImageView)root.findViewById(R.id.priceInfoModalFragment_tariffDescriptionImageView);
	}

	@Override
	public Class<PriceInfoModalFragment> getMasterClass() {
		return PriceInfoModalFragment.class;
	}
}
