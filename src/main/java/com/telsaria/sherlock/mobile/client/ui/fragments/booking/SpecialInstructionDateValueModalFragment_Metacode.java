/*
 * Wires a SpecialInstructionDateValueModalFragment. inject sets prefs from a ChinaAppScope, and
 * applyFindViews binds the time and date pickers. The retain pair saves and restores currentDate
 * and instruction in a Bundle. The fragment's onViewCreated reads both the instruction and the
 * date, so both must come back after a restore or setting up the view throws. injectStatic does
 * nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SpecialInstructionDateValueModalFragment_Metacode implements Metacode<SpecialInstructionDateValueModalFragment>, InjectMetacode<SpecialInstructionDateValueModalFragment>, FindViewMetacode<SpecialInstructionDateValueModalFragment>, RetainMetacode<SpecialInstructionDateValueModalFragment> {
    public void injectStatic(MetaScope<?> __scope__) {
    }

    public void inject(MetaScope<?> __scope__, SpecialInstructionDateValueModalFragment __master__) {
        // Only a ChinaAppScope supplies prefs; with any other scope, the field is left as it was.
        if (__scope__.isAssignable(ChinaAppScope.class)) {
            __master__.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl)__scope__).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public void applyFindViews(SpecialInstructionDateValueModalFragment __master__, Activity element) {
        applyFindViews(__master__, element.getWindow().getDecorView());
    }

    public void applyFindViews(SpecialInstructionDateValueModalFragment __master__, View element) {
        // These ids carry no screen prefix. They must resolve under element, or the pickers stay
        // null and onViewCreated throws when it first uses them.
        __master__.timePicker = (TimePicker)element.findViewById(R.id.timePicker); 
        __master__.datePicker = (DatePicker)element.findViewById(R.id.datePicker); 
    }

    public void applySaveRetains(SpecialInstructionDateValueModalFragment __master__, Bundle bundle) {
        // Saved under keys prefixed with the class name; applyRestoreRetains reads the same keys
        // and casts the values back to Date and SpecialInstruction.
        bundle.putSerializable("SpecialInstructionDateValueModalFragment_currentDate", __master__.currentDate);
        bundle.putSerializable("SpecialInstructionDateValueModalFragment_instruction", __master__.instruction);
    }

    public void applyRestoreRetains(SpecialInstructionDateValueModalFragment __master__, Bundle bundle) {
        __master__.currentDate = (java.util.Date)bundle.getSerializable("SpecialInstructionDateValueModalFragment_currentDate");
        __master__.instruction = (com.telsaria.sherlock.mobile.client.orm.entity.SpecialInstruction)bundle.getSerializable("SpecialInstructionDateValueModalFragment_instruction");
    }

    public Class<SpecialInstructionDateValueModalFragment> getMasterClass() {
        return SpecialInstructionDateValueModalFragment.class;
    }
}
