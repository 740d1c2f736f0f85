/*
 * Assigns the toolbar view, found by id, to a BaseMenuModalFragment. Both entry points converge on
 * the View overload.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.view.View;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseMenuModalFragment_Metacode implements Metacode<BaseMenuModalFragment>, FindViewMetacode<BaseMenuModalFragment> {
    @Override
    public void applyFindViews(BaseMenuModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseMenuModalFragment master, View view) {
        // The cast requires the view with this id to be a ToolbarView. If the id is missing,
        // toolbarView stays null.
        master.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.menuModalFragment_toolbarView);
    }

    public Class<BaseMenuModalFragment> getMasterClass() {
        return BaseMenuModalFragment.class;
    }
}
