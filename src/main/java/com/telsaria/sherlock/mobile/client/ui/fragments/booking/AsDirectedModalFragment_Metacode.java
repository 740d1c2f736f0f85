/*
 * Binds AsDirectedModalFragment's single confirmButton field by layout id. The Activity overload
 * searches the whole window's decor view, while the View overload searches only under the given
 * root.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class AsDirectedModalFragment_Metacode implements Metacode<AsDirectedModalFragment>,
        FindViewMetacode<AsDirectedModalFragment> {

    @Override
    public void applyFindViews(AsDirectedModalFragment instance, Activity activity) {
        applyFindViews(instance, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(AsDirectedModalFragment instance, View view) {
        // If the id is not under the root, the field becomes null.
        instance.confirmButton = (CustomerTypeButton) view.findViewById(R.id.asDirectedModalFragment_confirmButton);
    }

    @Override
    public Class<AsDirectedModalFragment> getMasterClass() {
        return AsDirectedModalFragment.class;
    }
}
