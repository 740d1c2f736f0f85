/*
 * Saves and restores the time picker fragment's min, max and current minute values as bundle ints,
 * and binds its hours and minutes pickers by resource id. The save and restore keys must match,
 * because a missing key reads back as 0 through getInt.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class TimeNumberPickerModalFragment_Metacode implements
        Metacode<TimeNumberPickerModalFragment>,
        RetainMetacode<TimeNumberPickerModalFragment>,
        FindViewMetacode<TimeNumberPickerModalFragment> {


    @Override
    public void applySaveRetains(
            TimeNumberPickerModalFragment target, Bundle bundle) {
        // Each key is prefixed with the class name, so the three values cannot collide with other
        // entries in the bundle.
        bundle.putInt("TimeNumberPickerModalFragment_minValue", target.minValue);
        bundle.putInt("TimeNumberPickerModalFragment_maxValue", target.maxValue);
        bundle.putInt("TimeNumberPickerModalFragment_currentValue", target.currentValue);
    }

    @Override
    public void applyRestoreRetains(
            TimeNumberPickerModalFragment target, Bundle bundle) {
        // Restore order does not matter, since each field is read independently by its own key.
        target.minValue = bundle.getInt("TimeNumberPickerModalFragment_minValue");
        target.maxValue = bundle.getInt("TimeNumberPickerModalFragment_maxValue");
        target.currentValue = bundle.getInt("TimeNumberPickerModalFragment_currentValue");
    }

    @Override
    public void applyFindViews(TimeNumberPickerModalFragment target, Activity activity) {
        // Activity form searches from the window's decor view through the View form.
        applyFindViews(target, activity.getWindow().getDecorView());
    }


    @Override
    public void applyFindViews(TimeNumberPickerModalFragment target, View view) {
        // The casts assume these ids refer to NumberPicker views in the inflated layout; a missing
        // id leaves the field null.
        target.hoursNumberPicker = (NumberPicker) view.findViewById(R.id.timeNumberPickerModalFragment_hoursNumberPicker);
        target.minutesNumberPicker = (NumberPicker) view.findViewById(R.id.timeNumberPickerModalFragment_minutesNumberPicker);
    }

    public Class<TimeNumberPickerModalFragment> getMasterClass() {
        return TimeNumberPickerModalFragment.class;
    }
}
