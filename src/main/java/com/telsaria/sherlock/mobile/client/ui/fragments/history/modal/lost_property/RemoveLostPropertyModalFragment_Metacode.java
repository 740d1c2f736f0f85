/*
 * Saves and restores the retained lost property and booking id of RemoveLostPropertyModalFragment
 * in a Bundle, under keys prefixed with the class name.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class RemoveLostPropertyModalFragment_Metacode implements Metacode<RemoveLostPropertyModalFragment>, RetainMetacode<RemoveLostPropertyModalFragment>{

public void applySaveRetains(RemoveLostPropertyModalFragment master, Bundle bundle) {
		bundle.putSerializable("RemoveLostPropertyModalFragment_lostProperty", master.lostProperty);
		// The booking id is a UUID stored as a Serializable and cast back on restore, so both
		// methods must use the same key.
		bundle.putSerializable("RemoveLostPropertyModalFragment_bookingId", master.bookingId);
}

public void applyRestoreRetains(RemoveLostPropertyModalFragment master, Bundle bundle) {
		master.lostProperty = (com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto) bundle.getSerializable("RemoveLostPropertyModalFragment_lostProperty");
		master.bookingId = (java.util.UUID) bundle.getSerializable("RemoveLostPropertyModalFragment_bookingId");
}

public Class<RemoveLostPropertyModalFragment> getMasterClass() {
		return RemoveLostPropertyModalFragment.class;
}  
}
