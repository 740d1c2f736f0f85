/*
 * Saves and restores the fragment's three retained fields in a Bundle, and binds its two view
 * fields by id. Save and restore must use the same class-prefixed keys; a key that differs between
 * them restores null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.orm.entity.settings.ProfileSettings;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.SearchToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AvailableContactsModalFragment_Metacode implements Metacode<AvailableContactsModalFragment>, RetainMetacode<AvailableContactsModalFragment>, FindViewMetacode<AvailableContactsModalFragment> {
	@Override
	public void applySaveRetains(AvailableContactsModalFragment master, Bundle bundle) {
		// Each field is stored with putSerializable; a null field is stored as null and comes back
		// null.
		bundle.putSerializable("AvailableContactsModalFragment_customerType", master.customerType);
		bundle.putSerializable("AvailableContactsModalFragment_contact", master.contact);
		bundle.putSerializable("AvailableContactsModalFragment_profileSettings", master.profileSettings);
	}

	@Override
	public void applyRestoreRetains(AvailableContactsModalFragment master, Bundle bundle) {
		// A key missing from the bundle yields null, which leaves that field null after restore.
		master.customerType = (CustomerType) bundle.getSerializable("AvailableContactsModalFragment_customerType");
		master.contact = (Contact) bundle.getSerializable("AvailableContactsModalFragment_contact");
		master.profileSettings = (ProfileSettings) bundle.getSerializable("AvailableContactsModalFragment_profileSettings");
	}

	@Override
	public void applyFindViews(AvailableContactsModalFragment master, Activity activity) {
		// Searches the whole window decor view, so a matching id anywhere in the activity's
		// hierarchy is bound.
		applyFindViews(master, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(AvailableContactsModalFragment master, View view) {
		// findViewById returns null when the id is not under the given view, which leaves that
		// field null.
		master.importContactButton = (CustomerTypeButton) view.findViewById(R.id.availableContactsModalFragment_importContactButton);
		master.searchToolbarView = (SearchToolbarView) view.findViewById(R.id.search_toolbar);
	}

	@Override
	public Class<AvailableContactsModalFragment> getMasterClass() {
		return AvailableContactsModalFragment.class;
	}
}
