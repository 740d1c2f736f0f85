/*
 * Assigns RootDetectedModalFragment's two view fields by looking up their ids under a root view.
 * The Activity overload uses the window's decor view as that root and delegates, so both entry
 * points fill the same fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CircleImageWithCityBackgroundView;
import com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class RootDetectedModalFragment_Metacode implements Metacode<RootDetectedModalFragment>,
        FindViewMetacode<RootDetectedModalFragment> {

    @Override
    public Class<RootDetectedModalFragment> getMasterClass() {
        return RootDetectedModalFragment.class;
    }

    @Override
    public void applyFindViews(RootDetectedModalFragment master, Activity view) {
        applyFindViews(master, view.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(RootDetectedModalFragment master, View view) {
        // findViewById returns null for an id missing from the hierarchy, and casting null
        // succeeds, so a layout without either id leaves that field null instead of failing here.
        master.submitGroupButtonsContainer = (SubmitGroupButtonsContainer)view.findViewById(R.id.rootDetectedModalFragment_submitGroupButtonsContainer);
        master.placeholderImageView = (CircleImageWithCityBackgroundView)view.findViewById(R.id.rootDetectedModalFragment_placeholderImageView);
    }
}
