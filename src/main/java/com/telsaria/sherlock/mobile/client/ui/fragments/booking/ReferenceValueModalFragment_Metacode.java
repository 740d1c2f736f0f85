/*
 * Saves and restores the reference field of ReferenceValueModalFragment in a Bundle under one
 * fixed key, and finds its text field by id in the given view or in an activity's decor view. The
 * restore casts whatever that key holds back to Reference, so save and restore must use the same
 * key.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.Reference;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ReferenceValueModalFragment_Metacode implements Metacode<ReferenceValueModalFragment>,
        RetainMetacode<ReferenceValueModalFragment>, FindViewMetacode<ReferenceValueModalFragment> {

    @Override
    public void applySaveRetains(ReferenceValueModalFragment master, Bundle state) {
        state.putSerializable("ReferenceValueModalFragment_reference", master.reference);
    }

    @Override
    public void applyRestoreRetains(ReferenceValueModalFragment master, Bundle state) {
        master.reference = (Reference) state.getSerializable("ReferenceValueModalFragment_reference");
    }

    @Override
    public void applyFindViews(ReferenceValueModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ReferenceValueModalFragment master, View view) {
        // A layout without this id leaves editText null.
        master.editText = (CustomFontEditText) view.findViewById(R.id.referenceValueModalFragment_editText);
    }

    public Class<ReferenceValueModalFragment> getMasterClass() {
        return ReferenceValueModalFragment.class;
    }
}
