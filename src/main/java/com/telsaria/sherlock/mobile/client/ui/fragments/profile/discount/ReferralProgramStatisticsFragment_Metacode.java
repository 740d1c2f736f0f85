/*
 * applyFindViews binds both text views by id, and the Activity form searches the window's decor
 * view. inject sets prefs from the ChinaAppScope's SharedPreferences producer. injectStatic does
 * nothing because the fragment declares no static fields.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Binds the two statistics texts of ReferralProgramStatisticsFragment and injects the preferences
 * they are read from.
 */
public class ReferralProgramStatisticsFragment_Metacode
    implements Metacode<ReferralProgramStatisticsFragment>, FindViewMetacode<ReferralProgramStatisticsFragment>, InjectMetacode<ReferralProgramStatisticsFragment> {
  @Override
  public Class<ReferralProgramStatisticsFragment> getMasterClass() {
    return ReferralProgramStatisticsFragment.class;
  }

  @Override
  public void injectStatic(MetaScope<?> _scope) {
  }

  @Override
  public void applyFindViews(ReferralProgramStatisticsFragment _target, Activity _activity) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    applyFindViews(_target, _activity.getWindow().getDecorView());
  }

  @Override
  public void applyFindViews(ReferralProgramStatisticsFragment _target, View _view) {
    // Both ids must be inside the view passed in, because findViewById returns null for an id it
    // cannot find.
    _target.invitedFriendsTextView = (TextView) _view.findViewById(R.id.referralProgramStatisticsFragment_invitedFriendsTextView);
    _target.earnedTextView = (TextView) _view.findViewById(R.id.referralProgramStatisticsFragment_earnedTextView);
  }

  @Override
  public void inject(MetaScope<?> _scope, ReferralProgramStatisticsFragment _target) {
    // Injected only for a ChinaAppScope; any other scope leaves the field as it was.
    if (_scope.isAssignable(ChinaAppScope.class)) {
      // The cast assumes that a scope which passed the ChinaAppScope check is a
      // ChinaAppScope_Metacode.MetaScopeImpl.
      ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl) _scope;
      _target.prefs = ((android.content.SharedPreferences) s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance());
    }
  }
}
