/*
 * Binds EditIndividualAccountModalFragment in two steps. The Activity form of applyFindViews
 * passes the window's decor view to the View form, which assigns the four name and email views by
 * id. inject sets encryptedPrefsProvider from the ChinaAppScope producer, and any other scope is
 * skipped. The fragment reads that provider in onViewCreated, so inject must run before the view
 * is created.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the name and email fields of EditIndividualAccountModalFragment and injects the encrypted
 * preferences the stored profile is read from.
 */
public class EditIndividualAccountModalFragment_Metacode
    implements Metacode<EditIndividualAccountModalFragment>, FindViewMetacode<EditIndividualAccountModalFragment>, InjectMetacode<EditIndividualAccountModalFragment> {
  /**
   * Ties this binder to the fragment class it fills.
   */
  @Override
  public Class<EditIndividualAccountModalFragment> getMasterClass() {
    return EditIndividualAccountModalFragment.class;
  }

  /**
   * There are no static injection points, so this is empty.
   */
  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  @Override
  public void applyFindViews(EditIndividualAccountModalFragment _target, Activity _activity) {
    // Searches from the window's root, so matching ids anywhere in the activity are found.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(EditIndividualAccountModalFragment _target, View _view) {
    // An id missing from the tree yields null for that field. A view of another class makes the
    // cast throw ClassCastException.
    _target.nameEditText = (CustomFontEditText) _view.findViewById(R.id.editIndividualAccountModalFragment_nameEditText);
    _target.emailEditText = (CustomFontEditText) _view.findViewById(R.id.editIndividualAccountModalFragment_emailEditText);
    _target.nameLayout = (TextInputLayout) _view.findViewById(R.id.editIndividualAccountModalFragment_nameLayout);
    _target.emailLayout = (TextInputLayout) _view.findViewById(R.id.editIndividualAccountModalFragment_emailLayout);
  }

  @Override
  public void inject(MetaScope<?> _scope, EditIndividualAccountModalFragment _target) {
    // Injected only for a ChinaAppScope; any other scope leaves the field as it was.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      // The cast depends on the isAssignable check above.
      ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      _target.encryptedPrefsProvider = ((com.telsaria.china.prefs.EncryptedSharedPreferencesProvider) s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance());
    }
  }
}
