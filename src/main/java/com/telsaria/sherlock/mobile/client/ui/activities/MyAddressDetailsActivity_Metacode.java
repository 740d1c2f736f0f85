/*
 * Binds MyAddressDetailsActivity's root container from its layout, fills its injected fields from
 * a meta scope, and supplies a producer that builds the activity for ClientAppScope. The Activity
 * overload of applyFindViews looks views up through the window's decor view, so the content view
 * must already be set. inject checks each scope type on its own, so a scope that matches both sets
 * both fields.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressDetailsActivity_Metacode
    implements Metacode<MyAddressDetailsActivity>, FindViewMetacode<MyAddressDetailsActivity>, InjectMetacode<MyAddressDetailsActivity> {

  // find views

  public void applyFindViews(MyAddressDetailsActivity target, Activity activity) {
    applyFindViews(target, activity.getWindow().getDecorView());
  }

  public void applyFindViews(MyAddressDetailsActivity target, View source) {
    // The view with this id must be a RelativeLayout or the cast throws; if the id is absent, the
    // field stays null.
    target.rootContainer = (RelativeLayout) source.findViewById(R.id.myAddressDetailsActivity_rootContainer);
  }

  // inject section

  public void injectStatic(MetaScope<?> __scope__) {
  }

  public void inject(MetaScope<?> __scope__, MyAddressDetailsActivity target) {
    if (__scope__.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl __m__ = (ChinaAppScope_Metacode.MetaScopeImpl) __scope__;
      // Each inject call asks the producer for an instance; nothing is kept here between calls.
      target.actionExecutor = __m__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
    }
    if (__scope__.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl __m__ = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
      // Only the class object is stored, not an instance of it.
      target.baseActionActivityClass = __m__.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  public Class<MyAddressDetailsActivity> getMasterClass() {
    return MyAddressDetailsActivity.class;
  }

  // meta-producer

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope __scope__) {
      this.__scope__ = __scope__;
    }

    public MyAddressDetailsActivity getInstance() {
      // Returns a new activity object on every call; no instance is cached.
      return new MyAddressDetailsActivity();
    }

    public Class<? extends MyAddressDetailsActivity> getEntityClass() {
      // MyAddressesActivity_Metacode.inject reads this class through the matching producer and
      // stores it in the list screen's myAddressDetailsActivity field.
      return MyAddressDetailsActivity.class;
    }

    public boolean isImplemented() {
      return true;
    }
  }
}
