/*
 * Jeta metacode for AddDriverNotesModalFragment. It saves and restores the note under a
 * class-prefixed key and binds the note field by id.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Retains the note being edited and binds the note field. The fragment has no injected fields of
 * its own, so both inject methods leave it as it is.
 */
public class AddDriverNotesModalFragment_Metacode implements Metacode<AddDriverNotesModalFragment>,
        RetainMetacode<AddDriverNotesModalFragment>, FindViewMetacode<AddDriverNotesModalFragment>,
        InjectMetacode<AddDriverNotesModalFragment> {

    @Override
    public void applySaveRetains(AddDriverNotesModalFragment master, Bundle state) {
        // Stored as a string. A null note is saved as null and comes back null.
        state.putString("AddDriverNotesModalFragment_notes", master.notes);
    }

    @Override
    public void applyRestoreRetains(AddDriverNotesModalFragment master, Bundle state) {
        master.notes = state.getString("AddDriverNotesModalFragment_notes");
    }

    @Override
    public void applyFindViews(AddDriverNotesModalFragment master, Activity activity) {
        // The activity variant searches the whole window, starting from its decor view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AddDriverNotesModalFragment master, View view) {
        // If the id is missing under the given view, editText is null and onViewCreated fails on
        // it.
        master.editText = (CustomFontEditText) view.findViewById(R.id.addDriverNotesModalFragment_editText);
    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {
    }

    @Override
    public void inject(MetaScope<?> metaScope, AddDriverNotesModalFragment master) {
    }

    public Class<AddDriverNotesModalFragment> getMasterClass() {
        return AddDriverNotesModalFragment.class;
    }
}
