/*
 * Connects LoginIndividualInputPhoneFragment to two application scopes and to its layout.
 * injectStatic installs a static Provider on the fragment class, and its get defers to the
 * ClientAppScope producer. MetaProducerImpl below implements that producer interface by
 * constructing a new fragment. inject fills the preference fields from a ChinaAppScope and two
 * activity Class fields from a ClientAppScope. applyFindViews binds the phone input, agreement
 * text, agreement switch and agreement layout by id.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.PhoneNumberEditText;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginIndividualInputPhoneFragment_Metacode
    implements Metacode<LoginIndividualInputPhoneFragment>, FindViewMetacode<LoginIndividualInputPhoneFragment>, InjectMetacode<LoginIndividualInputPhoneFragment> {
  @Override
  public Class<LoginIndividualInputPhoneFragment> getMasterClass() {
    return LoginIndividualInputPhoneFragment.class;
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
    if (_scope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) _scope;
      // The anonymous Provider captures s, so the static field holds this scope for as long as it
      // is set. A later call with another ClientAppScope replaces it, and any other scope leaves
      // an earlier provider in place.
      LoginIndividualInputPhoneFragment.provider = new Provider<LoginIndividualInputPhoneFragment>() {
        @Override
        public LoginIndividualInputPhoneFragment get()
        {
          // The producer is asked again on every get rather than once at install time, so each
          // call returns whatever the scope's producer yields then.
          return s.com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  @Override
  public void applyFindViews(LoginIndividualInputPhoneFragment _target, Activity _activity) {
    // Activity lookups search the whole decor view through the View overload.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(LoginIndividualInputPhoneFragment _target, View _view) {
    // All four fields are bound from the given root, and any id missing from it leaves that field
    // null.
    _target.phoneNumberEditText = (PhoneNumberEditText) _view.findViewById(R.id.loginIndividualInputPhoneFragment_phoneNumberEditText);
    _target.phoneAgreementDescriptionTextView = (CustomFontTextView) _view.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementDescriptionTextView);
    _target.phoneAgreementSwitch = (SwitchCompat) _view.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementSwitch);
    _target.phoneAgreementLayout = (LinearLayout) _view.findViewById(R.id.loginIndividualInputPhoneFragment_phoneAgreementLayout);
  }

  @Override
  public void inject(MetaScope<?> _scope, LoginIndividualInputPhoneFragment _target) {
    // The ChinaAppScope and ClientAppScope checks are separate ifs, not else-if, so a scope
    // assignable to both receives all four fields.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      _target.prefs = ((android.content.SharedPreferences) s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance());
      _target.encryptedPrefsProvider = ((com.telsaria.china.prefs.EncryptedSharedPreferencesProvider) s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance());
    }
    if (_scope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl<?> s = (ClientAppScope_Metacode.MetaScopeImpl) _scope;
      // Both activity fields receive Class objects from getEntityClass, not instances.
      _target.registerIndividualActivityClass = ((s.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RegisterIndividualActivity_ClientAppScope_MetaProducer().getEntityClass()));
      _target.phoneCountryCodeListActivity = ((s.com_telsaria_sherlock_mobile_client_ui_activities_PhoneCountryCodeListActivity_ClientAppScope_MetaProducer().getEntityClass()));
    }
  }

  /**
   * Producer for the fragment whose getInstance builds a new LoginIndividualInputPhoneFragment on
   * each call and whose entity class is the fragment class itself.
   */
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_LoginIndividualInputPhoneFragment_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope _scope) {
      __scope__ = _scope;
    }

    @Override
    public LoginIndividualInputPhoneFragment getInstance() {
      // No caching: two calls yield two distinct fragments.
      return new LoginIndividualInputPhoneFragment();
    }

    @Override
    public Class<? extends LoginIndividualInputPhoneFragment> getEntityClass() {
      return LoginIndividualInputPhoneFragment.class;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }
  }
}
