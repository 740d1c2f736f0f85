/*
 * Binds the new-password modal's two password fields and their two input layouts to the fragment's
 * fields by resource id, searching either a given root view or an activity's decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class NewIndividualPasswordModalFragment_Metacode
    implements Metacode<NewIndividualPasswordModalFragment>, FindViewMetacode<NewIndividualPasswordModalFragment> {
  @Override
  public Class<NewIndividualPasswordModalFragment> getMasterClass() {
    return NewIndividualPasswordModalFragment.class;
  }

  @Override
  public void applyFindViews(NewIndividualPasswordModalFragment _target, Activity _activity) {
    // Activity lookups go through the whole window decor view via the View overload.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(NewIndividualPasswordModalFragment _target, View _view) {
    // A field stays null if the root lacks its id, and the fragment's onViewCreated dereferences
    // all four, so binding must run first, against a layout that holds every id.
    _target.confirmPasswordEditText = (EditText) _view.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordEditText);
    _target.newPasswordLayout = (TextInputLayout) _view.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordLayout);
    _target.newPasswordEditText = (EditText) _view.findViewById(R.id.newIndividualPasswordModalFragment_newPasswordEditText);
    _target.confirmPasswordLayout = (TextInputLayout) _view.findViewById(R.id.newIndividualPasswordModalFragment_confirmPasswordLayout);
  }
}
