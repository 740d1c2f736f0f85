/*
 * Two binding steps for ChangeIndividualPasswordModalFragment. The Activity form of applyFindViews
 * hands the window's decor view to the View form, so both look up the same seven ids. The View
 * form writes each result straight into the fragment's fields. inject fills encryptedPrefsProvider
 * from the scope's producer, and only when the scope can serve as a ChinaAppScope. The fields hold
 * views only after applyFindViews has run against a view tree that contains these ids.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the password fields and the request progress layout of
 * ChangeIndividualPasswordModalFragment and injects the encrypted preferences that hold the
 * current password.
 */
public class ChangeIndividualPasswordModalFragment_Metacode
    implements Metacode<ChangeIndividualPasswordModalFragment>, FindViewMetacode<ChangeIndividualPasswordModalFragment>, InjectMetacode<ChangeIndividualPasswordModalFragment> {
  /**
   * Ties this binder to the fragment class it fills.
   */
  @Override
  public Class<ChangeIndividualPasswordModalFragment> getMasterClass() {
    return ChangeIndividualPasswordModalFragment.class;
  }

  /**
   * The fragment has no static injection points, so this does nothing.
   */
  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  @Override
  public void applyFindViews(ChangeIndividualPasswordModalFragment _target, Activity _activity) {
    // The decor view is the root of the whole window, so the lookup searches the entire activity
    // hierarchy and not just the fragment's own view.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(ChangeIndividualPasswordModalFragment _target, View _view) {
    // findViewById returns null for an id that is absent from the tree, so the field is then set
    // to null. A view of another type makes the cast throw ClassCastException.
    _target.currentPasswordEditText = (EditText) _view.findViewById(R.id.changeIndividualPasswordModalFragment_currentPasswordEditText);
    _target.newPasswordEditText = (EditText) _view.findViewById(R.id.changeIndividualPasswordModalFragment_newPasswordEditText);
    _target.confirmPasswordEditText = (EditText) _view.findViewById(R.id.changeIndividualPasswordModalFragment_confirmPasswordEditText);
    _target.currentPasswordLayout = (TextInputLayout) _view.findViewById(R.id.changeIndividualPasswordModalFragment_currentPasswordLayout);
    _target.newPasswordLayout = (TextInputLayout) _view.findViewById(R.id.changeIndividualPasswordModalFragment_newPasswordLayout);
    _target.confirmPasswordLayout = (TextInputLayout) _view.findViewById(R.id.changeIndividualPasswordModalFragment_confirmPasswordLayout);
    _target.requestPasswordMethodLayout = (LinearLayout) _view.findViewById(R.id.changeIndividualPasswordModalFragment_requestPasswordMethodLayout);
  }

  @Override
  public void inject(MetaScope<?> _scope, ChangeIndividualPasswordModalFragment _target) {
    // Injected only for a ChinaAppScope; any other scope leaves the field as it was.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      // The raw cast relies on the isAssignable check just above.
      ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      // The provider comes from the scope's producer through getInstance, and the fragment's field
      // is overwritten with it.
      _target.encryptedPrefsProvider = ((com.telsaria.china.prefs.EncryptedSharedPreferencesProvider) s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance());
    }
  }
}
