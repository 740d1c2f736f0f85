/*
 * Keeps a BaseNumberPickerModalFragment's message, title id and button-text id across recreation
 * through Bundle entries. It assigns eight views, looked up by id, to the fragment's fields. Save
 * and restore use the same class-prefixed keys, so changing either method means changing both.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseNumberPickerModalFragment_Metacode implements Metacode<BaseNumberPickerModalFragment>, RetainMetacode<BaseNumberPickerModalFragment>, FindViewMetacode<BaseNumberPickerModalFragment> {
    @Override
    public void applySaveRetains(BaseNumberPickerModalFragment master, Bundle state) {
        state.putString("BaseNumberPickerModalFragment_message", master.message);
        // The two resource ids are stored as plain ints, so they must be valid for the same
        // resources after recreation.
        state.putInt("BaseNumberPickerModalFragment_asapButtonTextId", master.asapButtonTextId);
        state.putInt("BaseNumberPickerModalFragment_titleId", master.titleId);
    }

    @Override
    public void applyRestoreRetains(BaseNumberPickerModalFragment master, Bundle state) {
        master.message = state.getString("BaseNumberPickerModalFragment_message");
        // getInt returns 0 when the key is missing, so asapButtonTextId and titleId become 0
        // rather than keeping their earlier values.
        master.asapButtonTextId = state.getInt("BaseNumberPickerModalFragment_asapButtonTextId");
        master.titleId = state.getInt("BaseNumberPickerModalFragment_titleId");
    }

    @Override
    public void applyFindViews(BaseNumberPickerModalFragment master, Activity activity) {
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseNumberPickerModalFragment master, View view) {
        // buttonsDivider is assigned without a cast, so any View type with this id is accepted.
        master.buttonsDivider = view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_buttonsDivider);
        master.negativeButton = (androidx.appcompat.widget.AppCompatButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_negativeButton);
        master.asapLayout = (android.widget.RelativeLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_asapLayout);
        master.positiveButton = (androidx.appcompat.widget.AppCompatButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_positiveButton);
        master.asapTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_asapTextView);
        master.messageTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_messageTextView);
        master.buttonsLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.baseNumberPickerModalFragment_buttonsLayout);
        // The id carries the serviceCapacityModalFragment_ prefix, so the layout shown with this
        // fragment must contain that id for toolbarView to be set.
        master.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.serviceCapacityModalFragment_toolbarView);
    }

    public Class<BaseNumberPickerModalFragment> getMasterClass() {
        return BaseNumberPickerModalFragment.class;
    }
}
