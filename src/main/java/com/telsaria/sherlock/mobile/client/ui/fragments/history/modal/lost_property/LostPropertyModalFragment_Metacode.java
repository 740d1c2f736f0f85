/*
 * Saves and restores the three retained fields of LostPropertyModalFragment through a Bundle, and
 * binds its view fields by resource id. Save and restore must use the same keys, each prefixed
 * with the fragment's class name. Binding either searches a given view or, when given an activity,
 * that activity's window decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LostPropertyModalFragment_Metacode implements Metacode<LostPropertyModalFragment>, RetainMetacode<LostPropertyModalFragment>, FindViewMetacode<LostPropertyModalFragment>{

public void applySaveRetains(LostPropertyModalFragment master, Bundle bundle) {
		// The list and the booking are stored as Serializable values, so their contents must be
		// serializable for the save to work.
		bundle.putBoolean("LostPropertyModalFragment_inProgressMode", master.inProgressMode);
		bundle.putSerializable("LostPropertyModalFragment_properties", master.properties);
		bundle.putSerializable("LostPropertyModalFragment_bookingDetails", master.bookingDetails);
}

public void applyRestoreRetains(LostPropertyModalFragment master, Bundle bundle) {
		// A Bundle without these keys yields false for the flag and null for the other two fields.
		// Restoring from a Bundle that was never saved therefore leaves the fragment in finished
		// mode with no booking.
		master.inProgressMode = bundle.getBoolean("LostPropertyModalFragment_inProgressMode");
		master.properties = (java.util.ArrayList) bundle.getSerializable("LostPropertyModalFragment_properties");
		master.bookingDetails = (com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails) bundle.getSerializable("LostPropertyModalFragment_bookingDetails");
}

public Class<LostPropertyModalFragment> getMasterClass() {
		return LostPropertyModalFragment.class;
}  

public void applyFindViews(LostPropertyModalFragment master, android.app.Activity activity) {
		applyFindViews(master, activity.getWindow().getDecorView());
}

/**
 * Each lookup returns null when the layout lacks that id, which leaves the field null. The casts
 * assume each id belongs to a view of the matching type.
 */
public void applyFindViews(LostPropertyModalFragment master, android.view.View view) {
		master.pickupTextView = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_pickupTextView);
		master.dropoffTypeTextView = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_dropoffTypeTextView);
		master.dropoffTypeImageView = (android.widget.ImageView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_dropoffTypeImageView);
		master.backButtonImageView = (android.widget.ImageView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_backButtonImageView);
		master.inProgressButton = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_inProgressButton);
		master.jobDateTextView = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_jobDateTextView);
		master.switcherBox = view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_switcherBox);
		master.finishedButton = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_finishedButton);
		master.addButtonImageView = (android.widget.ImageView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_addButtonImageView);
		master.listProgressBar = (com.pnikosis.materialishprogress.ProgressWheel) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_listProgressBar);
		master.dropoffTextView = (android.widget.TextView) view.findViewById(com.telsaria.sherlock.mobile.client.R.id.lostPropertyModalFragment_dropoffTextView);
}  
}
