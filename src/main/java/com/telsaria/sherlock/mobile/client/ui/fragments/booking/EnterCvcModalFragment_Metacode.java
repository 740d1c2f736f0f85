/*
 * Saves and restores the fragment's credit-card-number type in a state Bundle under one fixed key,
 * and binds its CVC edit text by view id.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.enums.CreditCardNumberType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class EnterCvcModalFragment_Metacode implements Metacode<EnterCvcModalFragment>, RetainMetacode<EnterCvcModalFragment>, FindViewMetacode<EnterCvcModalFragment> {


    @Override
    public void applySaveRetains(EnterCvcModalFragment target, Bundle bundle) {
        bundle.putSerializable("EnterCvcModalFragment_creditCardNumberType", target.creditCardNumberType);
    }


    @Override
    public void applyRestoreRetains(EnterCvcModalFragment target, Bundle bundle) {
        // Bundle.getSerializable returns null for a missing key, so when nothing was saved the
        // restored type is null.
        target.creditCardNumberType = (CreditCardNumberType)
            bundle.getSerializable("EnterCvcModalFragment_creditCardNumberType");
    }


    @Override
    public void applyFindViews(EnterCvcModalFragment target, Activity activity) {
        // Delegates to the View overload with the window's decor view as the search root, so the
        // id is found anywhere in the activity's layout.
        applyFindViews(target, activity.getWindow().getDecorView());
    }


    @Override
    public void applyFindViews(EnterCvcModalFragment target, View view) {
        target.cvcEditText = (CustomFontEditText)
            view.findViewById(R.id.enterCvcModalFragment_cvcEditText);
    }


    @Override
    public Class<EnterCvcModalFragment> getMasterClass() {
        return EnterCvcModalFragment.class;
    }
}
