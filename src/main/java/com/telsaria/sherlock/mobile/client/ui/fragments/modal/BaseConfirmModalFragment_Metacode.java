/*
 * Assigns seven views, looked up by id, to a BaseConfirmModalFragment's fields. It keeps no saved
 * state and does no injection. Both applyFindViews entry points end in the View overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.view.View;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseConfirmModalFragment_Metacode implements Metacode<BaseConfirmModalFragment>, FindViewMetacode<BaseConfirmModalFragment> {
    @Override
    public void applyFindViews(BaseConfirmModalFragment master, Activity activity) {
        // Uses the activity's decor view as the search root for the ids.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseConfirmModalFragment master, View view) {
        // The ids carry the baseConfirmModalFragment_ prefix, so any layout shown with this
        // fragment must define them. Otherwise the fields stay null.
        master.messageTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_messageTextView);
        master.negativeButtonTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_negativeButtonTextView);
        master.titleIconImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_titleIconImageView);
        master.headerTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_headerTextView);
        master.positiveButton = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_positiveButton);
        master.additionalContentLayout = (android.widget.FrameLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_additionalContentLayout);
        master.titleTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseConfirmModalFragment_titleTextView);
    }

    public Class<BaseConfirmModalFragment> getMasterClass() {
        return BaseConfirmModalFragment.class;
    }
}
