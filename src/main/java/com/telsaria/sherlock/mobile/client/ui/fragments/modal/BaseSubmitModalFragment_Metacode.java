/*
 * Assigns seven views, looked up by id, to a BaseSubmitModalFragment's fields. It keeps no saved
 * state and does no injection.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.view.View;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseSubmitModalFragment_Metacode implements Metacode<BaseSubmitModalFragment>, FindViewMetacode<BaseSubmitModalFragment> {
    @Override
    public void applyFindViews(BaseSubmitModalFragment master, Activity activity) {
        // Delegates with the decor view, so the lookups cover the whole activity window.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseSubmitModalFragment master, View view) {
        // Each cast must match the widget class used in the layout for that id. A missing id
        // leaves its field null.
        master.titleIconImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_titleIconImageView);
        master.submitGroupButtonsContainer = (com.telsaria.sherlock.mobile.client.ui.views.SubmitGroupButtonsContainer)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_submitGroupButtonsContainer);
        master.rightButtonImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_rightButtonImageView);
        // fragmentLayout must be an androidx ConstraintLayout in the layout, or this cast fails.
        master.fragmentLayout = (androidx.constraintlayout.widget.ConstraintLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_fragmentLayout);
        master.leftButtonImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_leftButtonImageView);
        master.titleTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_titleTextView);
        master.contentLayout = (android.widget.RelativeLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseSubmitModalFragment_contentLayout);
    }

    public Class<BaseSubmitModalFragment> getMasterClass() {
        return BaseSubmitModalFragment.class;
    }
}
