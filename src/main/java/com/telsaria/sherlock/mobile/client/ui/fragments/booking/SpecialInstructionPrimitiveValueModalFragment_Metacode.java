package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

/**
 * Saves and restores the retained instruction and binds the title and input views of
 * SpecialInstructionPrimitiveValueModalFragment.
 */
public class SpecialInstructionPrimitiveValueModalFragment_Metacode implements
        Metacode<SpecialInstructionPrimitiveValueModalFragment>,
        RetainMetacode<SpecialInstructionPrimitiveValueModalFragment>,
        FindViewMetacode<SpecialInstructionPrimitiveValueModalFragment> {


    @Override
    public void applySaveRetains(
            SpecialInstructionPrimitiveValueModalFragment target, Bundle bundle) {
        // The key is prefixed with the class name to keep it apart from other bundle entries;
        // applyRestoreRetains must read the same key.
        bundle.putSerializable("SpecialInstructionPrimitiveValueModalFragment_instruction", target.instruction);
    }

    @Override
    public void applyRestoreRetains(
            SpecialInstructionPrimitiveValueModalFragment target, Bundle bundle) {
        target.instruction = (SpecialInstruction) bundle.getSerializable("SpecialInstructionPrimitiveValueModalFragment_instruction");
    }

    @Override
    public void applyFindViews(SpecialInstructionPrimitiveValueModalFragment target, Activity activity) {
        // Looks up views from the decor view, covering the whole activity window rather than one
        // fragment's view.
        applyFindViews(target, activity.getWindow().getDecorView());
    }


    @Override
    public void applyFindViews(SpecialInstructionPrimitiveValueModalFragment target, View view) {
        // The ids come from the add-driver-notes layout, which is the layout this fragment
        // inflates.
        target.titleTextView = (TextView) view.findViewById(R.id.addDriverNotesModalFragment_titleTextView);
        target.editText = (CustomFontEditText) view.findViewById(R.id.addDriverNotesModalFragment_editText);
    }

    public Class<SpecialInstructionPrimitiveValueModalFragment> getMasterClass() {
        return SpecialInstructionPrimitiveValueModalFragment.class;
    }
}
