/*
 * Binds twelve views of MyAddressesActivity by resource id, fills its one injected class field
 * from a ClientAppScope, and supplies a producer that builds the activity for that scope. The
 * Activity overload looks views up from the window's decor view, so it needs setContentView to
 * have run first. The injected value is the class that MyAddressDetailsActivity_Metacode's
 * producer reports, which is MyAddressDetailsActivity.class.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class MyAddressesActivity_Metacode
    implements Metacode<MyAddressesActivity>, FindViewMetacode<MyAddressesActivity>, InjectMetacode<MyAddressesActivity> {

  // find views

  public void applyFindViews(MyAddressesActivity target, Activity activity) {
    // The decor view is the window's top-level view, so the lookup covers every view placed by
    // setContentView.
    applyFindViews(target, activity.getWindow().getDecorView());
  }

  public void applyFindViews(MyAddressesActivity target, View source) {
    // Each cast must match the view type in the layout; a wrong type throws ClassCastException at
    // binding time, and an absent id leaves that field null.
    target.cityProfileHeaderView = (CityProfileHeaderView2) source.findViewById(R.id.myAddressesActivity_cityProfileHeaderView);
    target.progressContainer = (LinearLayout) source.findViewById(R.id.myAddressesActivity_progressContainer);
    target.emptyLayout = (ProfileRecyclerEmptyLayout) source.findViewById(R.id.myAddressesActivity_emptyLayout);
    target.myAddressesLayout = (LinearLayout) source.findViewById(R.id.myAddressesActivity_myAddressesLayout);
    target.myAddressesRecycler = (RecyclerView) source.findViewById(R.id.myAddressesActivity_myAddressesRecycler);
    target.globalAddressesLayout = (LinearLayout) source.findViewById(R.id.myAddressesActivity_globalAddressesLayout);
    // Unlike the other views, the toolbar is found by the plain toolbar id rather than one
    // prefixed with this screen's name.
    target.toolbarView = (ToolbarView) source.findViewById(R.id.toolbar);
    target.globalAddressesRecycler = (RecyclerView) source.findViewById(R.id.myAddressesActivity_globalAddressesRecycler);
    target.contentContainer = (LinearLayout) source.findViewById(R.id.myAddressesActivity_contentContainer);
    target.progressBar = (ProgressWheel) source.findViewById(R.id.myAddressesActivity_progressBar);
    target.contentScrollView = (NestedScrollView) source.findViewById(R.id.myAddressesActivity_contentScrollView);
    target.myAddressesTitleTextView = (CustomFontTextView) source.findViewById(R.id.myAddressesActivity_myAddressesTitleTextView);
  }

  // inject section

  public void injectStatic(MetaScope<?> __scope__) {
  }

  public void inject(MetaScope<?> __scope__, MyAddressesActivity target) {
    // With any scope that is not a ClientAppScope, the target is left unchanged.
    if (__scope__.isAssignable(ClientAppScope.class)) {
      ClientAppScope_Metacode.MetaScopeImpl __m__ = (ClientAppScope_Metacode.MetaScopeImpl) __scope__;
      // Stores the details screen's class, not an instance of it.
      target.myAddressDetailsActivity = __m__.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
    }
  }

  public Class<MyAddressesActivity> getMasterClass() {
    return MyAddressesActivity.class;
  }

  // meta-producer

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope __scope__) {
      this.__scope__ = __scope__;
    }

    public MyAddressesActivity getInstance() {
      // A new activity object per call; nothing is cached.
      return new MyAddressesActivity();
    }

    public Class<? extends MyAddressesActivity> getEntityClass() {
      return MyAddressesActivity.class;
    }

    public boolean isImplemented() {
      return true;
    }
  }
}
