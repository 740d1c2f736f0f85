/*
 * Supports BaseListWithAddButtonModalFragment in two ways: it retains the selected customer type
 * across state save and restore, and it binds the toolbar and add button from a layout. Retained
 * state goes into a Bundle on save and is read back under the same key on restore. View binding
 * can start from either an Activity or a root View, and both paths end in the same lookups.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class BaseListWithAddButtonModalFragment_Metacode
    implements Metacode<BaseListWithAddButtonModalFragment>, RetainMetacode<BaseListWithAddButtonModalFragment>,
        FindViewMetacode<BaseListWithAddButtonModalFragment> {
    @Override
    public Class<BaseListWithAddButtonModalFragment> getMasterClass() {
        return BaseListWithAddButtonModalFragment.class;
    }

    @Override
    public void applySaveRetains(BaseListWithAddButtonModalFragment fragment, Bundle bundle) {
        // The key is prefixed with the class name so it stays distinct from other fragments'
        // retained entries in a shared bundle. It must match the key used on restore.
        bundle.putSerializable("BaseListWithAddButtonModalFragment_customerType",
            fragment.customerType);
    }

    @Override
    public void applyRestoreRetains(BaseListWithAddButtonModalFragment fragment, Bundle bundle) {
        // A missing entry restores null. A non-CustomerType value under the key throws
        // ClassCastException.
        fragment.customerType =
            (CustomerType) bundle.getSerializable("BaseListWithAddButtonModalFragment_customerType");
    }

    @Override
    public void applyFindViews(BaseListWithAddButtonModalFragment object, Activity activity) {
        // Searches the whole window's view tree by using the decor view as the root.
        applyFindViews(object, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseListWithAddButtonModalFragment object, View root) {
        // findViewById returns null when the id is absent under root, so the fields may be null.
        // If the id belongs to a view of another class, the cast fails.
        object.toolbarView = (ToolbarView) root.findViewById(R.id.baseListModalFragment_toolbarView);
        object.addButton = (CustomerTypeButton) root.findViewById(R.id.baseListModalFragment_addButton);
    }
}
