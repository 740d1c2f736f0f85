/*
 * Saves and restores ReferencesModalFragment's retained fields, the references list and
 * editedReferenceIndex, in a Bundle under keys made of the class and field name. It also finds the
 * toolbar, the row container and the Done button by id. The list is read back with a raw cast, so
 * the bundle must hold a list of Reference under that key. For an activity, the views are searched
 * from its window's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ReferencesModalFragment_Metacode implements Metacode<ReferencesModalFragment>,
        RetainMetacode<ReferencesModalFragment>, FindViewMetacode<ReferencesModalFragment> {

    @Override
    public void applySaveRetains(ReferencesModalFragment master, Bundle state) {
        state.putSerializable("ReferencesModalFragment_references", master.references);
        state.putInt("ReferencesModalFragment_editedReferenceIndex", master.editedReferenceIndex);
    }

    @Override
    public void applyRestoreRetains(ReferencesModalFragment master, Bundle state) {
        master.references = (ArrayList) state.getSerializable("ReferencesModalFragment_references");
        // getInt gives 0 when the key is absent, which points at the first row.
        master.editedReferenceIndex = state.getInt("ReferencesModalFragment_editedReferenceIndex");
    }

    @Override
    public void applyFindViews(ReferencesModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ReferencesModalFragment master, View view) {
        master.toolbarView = (ToolbarView) view.findViewById(R.id.referencesModalFragment_toolbarView);
        master.referenceListLayout = (LinearLayout) view.findViewById(R.id.referencesModalFragment_referenceListLayout);
        // A layout without one of these ids leaves that field null.
        master.doneButton = (CustomerTypeButton) view.findViewById(R.id.referencesModalFragment_doneButton);
    }

    public Class<ReferencesModalFragment> getMasterClass() {
        return ReferencesModalFragment.class;
    }
}
