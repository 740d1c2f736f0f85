/*
 * Connects LoginIndividualInputPasswordFragment to its saved state, its layout and the client
 * scope. applySaveRetains and applyRestoreRetains carry the phoneNumber field through a Bundle
 * under one shared key, so state written by one is read back only by the other. applyFindViews
 * binds the forgot-password text and the password field by id. inject supplies the recovery
 * activity's class when the scope is a ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontEditText;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginIndividualInputPasswordFragment_Metacode
    implements Metacode<LoginIndividualInputPasswordFragment>, RetainMetacode<LoginIndividualInputPasswordFragment>, FindViewMetacode<LoginIndividualInputPasswordFragment>, InjectMetacode<LoginIndividualInputPasswordFragment> {
  @Override
  public Class<LoginIndividualInputPasswordFragment> getMasterClass() {
    return LoginIndividualInputPasswordFragment.class;
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  @Override
  public void applySaveRetains(LoginIndividualInputPasswordFragment _target, Bundle _bundle) {
    // A null phoneNumber is stored as null, so a restore brings back null rather than an empty
    // string.
    _bundle.putString("LoginIndividualInputPasswordFragment_phoneNumber", _target.phoneNumber);
  }

  @Override
  public void applyRestoreRetains(LoginIndividualInputPasswordFragment _target, Bundle _bundle) {
    // If the bundle lacks this key, getString returns null, so a restore from an unrelated bundle
    // clears the field instead of keeping its old value.
    _target.phoneNumber = _bundle.getString("LoginIndividualInputPasswordFragment_phoneNumber");
  }

  @Override
  public void applyFindViews(LoginIndividualInputPasswordFragment _target, Activity _activity) {
    // Searches the activity's whole decor view by delegating to the View overload.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(LoginIndividualInputPasswordFragment _target, View _view) {
    _target.forgotPasswordTextView = (TextView) _view.findViewById(R.id.loginIndividualInputPasswordFragment_forgotPasswordTextView);
    _target.passwordEditText = (CustomFontEditText) _view.findViewById(R.id.loginIndividualInputPasswordFragment_passwordEditText);
  }

  @Override
  public void inject(MetaScope<?> _scope, LoginIndividualInputPasswordFragment _target) {
    if (_scope.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl<?> s = (ClientAppScope_Metacode.MetaScopeImpl) _scope;
      // Stores only a Class object taken from the producer's getEntityClass, and no activity
      // instance is created here; with any other scope the field is left unset.
      _target.recoveryPasswordActivityClass = ((s.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_RecoveryPasswordActivity_ClientAppScope_MetaProducer().getEntityClass()));
    }
  }
}
