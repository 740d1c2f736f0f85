/*
 * Saves and restores BaseDialogFragment's data, tag and eventScope in a state Bundle under fixed
 * keys. applyRestoreRetains reads the same keys applySaveRetains writes, so renaming one requires
 * renaming its twin.
 */
package com.telsaria.china.ui.dialogs;

import android.os.Bundle;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;

public class BaseDialogFragment_Metacode implements Metacode<BaseDialogFragment>, RetainMetacode<BaseDialogFragment> {
    @Override
    public Class<BaseDialogFragment> getMasterClass() {
        return BaseDialogFragment.class;
    }

    @Override
    public void applySaveRetains(BaseDialogFragment master, Bundle outState) {
        outState.putParcelable("BaseDialogFragment_data", master.data);
        outState.putString("BaseDialogFragment_tag", master.tag);
        outState.putInt("BaseDialogFragment_eventScope", master.eventScope);
    }

    @Override
    public void applyRestoreRetains(BaseDialogFragment master, Bundle savedInstanceState) {
        master.data = savedInstanceState.getParcelable("BaseDialogFragment_data");
        master.tag = savedInstanceState.getString("BaseDialogFragment_tag");
        // getInt returns 0 for a missing key, so a Bundle without this entry restores eventScope
        // as 0 rather than the field's default of -1.
        master.eventScope = savedInstanceState.getInt("BaseDialogFragment_eventScope");
    }

}
