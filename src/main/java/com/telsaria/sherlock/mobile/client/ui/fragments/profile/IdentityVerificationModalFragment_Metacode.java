/*
 * Binds the four views of the identity verification modal to the target fragment's fields by
 * resource id, and fills its two preference fields from an application scope. A caller can look
 * views up from an Activity, which is reduced to a search of that activity's window decor view, or
 * from any root View. Injection is a separate call that does work only when the given scope is
 * assignable to ChinaAppScope, and injectStatic does nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class IdentityVerificationModalFragment_Metacode
    implements Metacode<IdentityVerificationModalFragment>, FindViewMetacode<IdentityVerificationModalFragment>, InjectMetacode<IdentityVerificationModalFragment> {
  @Override
  public Class<IdentityVerificationModalFragment> getMasterClass() {
    return IdentityVerificationModalFragment.class;
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  @Override
  public void applyFindViews(IdentityVerificationModalFragment _target, Activity _activity) {
    // Delegates to the View overload, so the ids are searched across the whole window; the
    // fragment's layout must already be attached to this activity or the lookups return null.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(IdentityVerificationModalFragment _target, View _view) {
    // Each cast assumes the layout declares that id with that widget type: a different type throws
    // ClassCastException, while an absent id leaves the field null.
    _target.forgotPasswordProgressBar = (ProgressWheel) _view.findViewById(R.id.identityVerificationModalFragment_forgotPasswordProgressBar);
    _target.forgotPasswordTextView = (TextView) _view.findViewById(R.id.identityVerificationModalFragment_forgotPasswordTextView);
    _target.currentPasswordEditText = (CustomFontEditText) _view.findViewById(R.id.identityVerificationModalFragment_currentPasswordEditText);
    _target.resendAfterTextView = (TextView) _view.findViewById(R.id.identityVerificationModalFragment_resendAfterTextView);
  }

  @Override
  public void inject(MetaScope<?> _scope, IdentityVerificationModalFragment _target) {
    // Any other scope leaves prefs and encryptedPrefsProvider untouched; both values come from the
    // scope's producers through getInstance, so whether they are shared or new depends on those
    // producers.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      _target.prefs = ((android.content.SharedPreferences) s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance());
      _target.encryptedPrefsProvider = ((com.telsaria.china.prefs.EncryptedSharedPreferencesProvider) s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance());
    }
  }
}
