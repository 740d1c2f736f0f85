/*
 * Retains the initialSettings object through a Bundle so the fragment gets it back after
 * recreation. It assigns four views from the layout by id. It has no injection step, so no scope
 * is involved.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class ApplicationTermsUpdatedModalFragment_Metacode implements Metacode<ApplicationTermsUpdatedModalFragment>, RetainMetacode<ApplicationTermsUpdatedModalFragment>, FindViewMetacode<ApplicationTermsUpdatedModalFragment> {
    @Override
    public void applySaveRetains(ApplicationTermsUpdatedModalFragment master, Bundle state) {
        // Works only if the object graph under InitialSettingsDto is Serializable. A
        // non-serializable field would make the Bundle fail when it is written out.
        state.putSerializable("ApplicationTermsUpdatedModalFragment_initialSettings", master.initialSettings);
    }

    @Override
    public void applyRestoreRetains(ApplicationTermsUpdatedModalFragment master, Bundle state) {
        // If nothing was saved under this key, initialSettings is set to null.
        master.initialSettings = (com.telsaria.sherlock.mobile.client.dto.InitialSettingsDto)state.getSerializable("ApplicationTermsUpdatedModalFragment_initialSettings");
    }

    @Override
    public void applyFindViews(ApplicationTermsUpdatedModalFragment master, Activity activity) {
        // Activity entry point. It passes the decor view to the View overload.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(ApplicationTermsUpdatedModalFragment master, View view) {
        // Every assignment depends on the ids existing in whatever hierarchy is passed in. A
        // missing id leaves that field null.
        master.positiveButton = (com.telsaria.sherlock.mobile.client.ui.views.BottomButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationTermsUpdatedModalFragment_positiveButton);
        master.subHeaderTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationTermsUpdatedModalFragment_subHeaderTextView);
        master.agreeSwitcher = (androidx.appcompat.widget.SwitchCompat)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationTermsUpdatedModalFragment_agreeSwitcher);
        master.messageTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.applicationTermsUpdatedModalFragment_messageTextView);
    }

    public Class<ApplicationTermsUpdatedModalFragment> getMasterClass() {
        return ApplicationTermsUpdatedModalFragment.class;
    }
}
