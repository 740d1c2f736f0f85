/*
 * Saves and restores the special-instruction fragment's instruction field through a Bundle, and
 * binds its toolbar and enum radio-group views by resource id. The key used when saving must match
 * the key used when restoring; otherwise the restored instruction comes back null.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class SpecialInstructionEnumValueModalFragment_Metacode implements
        Metacode<SpecialInstructionEnumValueModalFragment>,
        RetainMetacode<SpecialInstructionEnumValueModalFragment>,
        FindViewMetacode<SpecialInstructionEnumValueModalFragment> {


    @Override
    public void applySaveRetains(
            SpecialInstructionEnumValueModalFragment target, Bundle bundle) {
        // Stores the instruction as a Serializable under a key prefixed with the class name, so it
        // cannot clash with other fragments' retained entries in the same bundle.
        bundle.putSerializable("SpecialInstructionEnumValueModalFragment_instruction", target.instruction);
    }

    @Override
    public void applyRestoreRetains(
            SpecialInstructionEnumValueModalFragment target, Bundle bundle) {
        // Reads back the same key and casts it; a bundle without this key yields null here.
        target.instruction = (SpecialInstruction) bundle.getSerializable("SpecialInstructionEnumValueModalFragment_instruction");
    }

    @Override
    public void applyFindViews(SpecialInstructionEnumValueModalFragment target, Activity activity) {
        // Activity form delegates to the View form using the window's decor view as the search
        // root.
        applyFindViews(target, activity.getWindow().getDecorView());
    }


    @Override
    public void applyFindViews(SpecialInstructionEnumValueModalFragment target, View view) {
        // Each cast assumes the layout declares these ids with matching view types; a missing id
        // leaves the field null.
        target.toolbarView = (ToolbarView) view.findViewById(R.id.specialInstructionEnumValueModalFragment_toolbarView);
        target.enumRadioGroup = (LinearLayout) view.findViewById(R.id.specialInstructionEnumValueModalFragment_enumRadioGroup);
    }

    public Class<SpecialInstructionEnumValueModalFragment> getMasterClass() {
        return SpecialInstructionEnumValueModalFragment.class;
    }
}
