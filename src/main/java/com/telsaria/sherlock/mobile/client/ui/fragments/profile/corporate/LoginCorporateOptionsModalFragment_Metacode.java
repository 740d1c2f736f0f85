/*
 * Performs the fragment's annotation bindings. It writes loginField into a Bundle and reads it
 * back under a fixed key, and it assigns the three annotated views by resource id. Views are
 * looked up either from a given view or from the activity window's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LoginCorporateOptionsModalFragment_Metacode implements Metacode<LoginCorporateOptionsModalFragment>, RetainMetacode<LoginCorporateOptionsModalFragment>, FindViewMetacode<LoginCorporateOptionsModalFragment> {

    @Override
    public void applySaveRetains(LoginCorporateOptionsModalFragment master, Bundle outState) {
        // The key must match the one read in applyRestoreRetains; LoginField must be Serializable
        // for this call to compile.
        outState.putSerializable("LoginCorporateOptionsModalFragment_loginField", master.loginField);
    }

    @Override
    public void applyRestoreRetains(LoginCorporateOptionsModalFragment master, Bundle inState) {
        // If the key is absent from inState, getSerializable returns null and loginField becomes
        // null.
        master.loginField = (LoginField)inState.getSerializable("LoginCorporateOptionsModalFragment_loginField");
    }

    @Override
    public void applyFindViews(LoginCorporateOptionsModalFragment master, Activity activity) {
        // The activity variant searches the whole window by delegating with its decor view.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void applyFindViews(LoginCorporateOptionsModalFragment master, View view) {
        // No null checks are made, so an id missing from the given hierarchy leaves the field
        // null.
        master.cancelButton = (CustomFontTextView)view.findViewById(R.id.loginCorporateOptionsModalFragment_cancelButton);
        master.baseLayout = (LinearLayout)view.findViewById(R.id.loginCorporateOptionsModalFragment_baseLayout);
        master.searchEditText = (CustomFontEditText)view.findViewById(R.id.loginCorporateOptionsModalFragment_searchEditText);
    }

    @Override
    public Class<LoginCorporateOptionsModalFragment> getMasterClass() {
        return LoginCorporateOptionsModalFragment.class;
    }
}
