/*
 * Copies AddLostPropertyModalFragment's three @Retain fields into a saved-state Bundle and back,
 * and binds its editText from the inflated layout. Save and restore must use the same keys, each
 * prefixed with the fragment's class name. The Activity variant of applyFindViews searches the
 * whole window, and the View variant searches only the given view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.lost_property;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import java.util.UUID;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AddLostPropertyModalFragment_Metacode implements Metacode<AddLostPropertyModalFragment>, RetainMetacode<AddLostPropertyModalFragment>, FindViewMetacode<AddLostPropertyModalFragment> {
    @Override
    public void applySaveRetains(AddLostPropertyModalFragment target, Bundle outState) {
        // putSerializable accepts only Serializable values, so LostPropertyDto must be
        // Serializable for this to compile. The enum and UUID already are.
        outState.putSerializable("AddLostPropertyModalFragment_actionType", target.actionType);
        outState.putSerializable("AddLostPropertyModalFragment_bookingId", target.bookingId);
        outState.putSerializable("AddLostPropertyModalFragment_lostProperty", target.lostProperty);
    }

    @Override
    public void applyRestoreRetains(AddLostPropertyModalFragment target, Bundle savedInstanceState) {
        // If a key is missing, getSerializable returns null, so that field is reset to null rather
        // than kept.
        target.actionType = (AddLostPropertyModalFragment.ActionType)(savedInstanceState.getSerializable("AddLostPropertyModalFragment_actionType"));
        target.bookingId = (UUID)(savedInstanceState.getSerializable("AddLostPropertyModalFragment_bookingId"));
        target.lostProperty = (LostPropertyDto)(savedInstanceState.getSerializable("AddLostPropertyModalFragment_lostProperty"));
    }

    @Override
    public void applyFindViews(AddLostPropertyModalFragment target, Activity activity) {
        // This searches the whole window, so any view with the same id anywhere in the activity
        // could be bound.
        applyFindViews(target, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddLostPropertyModalFragment target, View source) {
        // If the id is absent from source, findViewById returns null and editText becomes null.
        target.editText = (CustomFontEditText)(source.findViewById(R.id.addLostPropertyModalFragment_editText));
    }

    public Class<AddLostPropertyModalFragment> getMasterClass() {
        return AddLostPropertyModalFragment.class;
    }
}
