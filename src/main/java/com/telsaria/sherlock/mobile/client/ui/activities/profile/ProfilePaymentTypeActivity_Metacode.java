/*
 * Supports a ProfilePaymentTypeActivity in four ways. Two Serializable fields are saved to and
 * restored from a Bundle. Views are bound by id. Services are injected from ChinaAppScope and
 * activity classes from ClientAppScope. MetaProducerImpl lets ClientAppScope create the activity.
 * Restoring only gives back the saved values if applySaveRetains wrote to the same bundle first.
 * The Activity overload of applyFindViews delegates to the View overload through the window's
 * decor view.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.CreditCardDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.PayPalAccount;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ProfileRecyclerEmptyLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ProfilePaymentTypeActivity_Metacode implements Metacode<ProfilePaymentTypeActivity>, RetainMetacode<ProfilePaymentTypeActivity>, FindViewMetacode<ProfilePaymentTypeActivity>, InjectMetacode<ProfilePaymentTypeActivity> {
   /**
    * The class-name prefix keeps these keys apart from keys for same-named fields in the same
    * bundle; save and restore must use the same two keys.
    */
   private static final String card_RETAIN_KEY = "ProfilePaymentTypeActivity_card";
   private static final String removedPayPalAccount_RETAIN_KEY = "ProfilePaymentTypeActivity_removedPayPalAccount";

   public Class<ProfilePaymentTypeActivity> getMasterClass() { return ProfilePaymentTypeActivity.class; }

   public void injectStatic(MetaScope<?> __scope__) {}

   /**
    * Null fields are written as null entries, so restoring them gives null back.
    */
   public void applySaveRetains(ProfilePaymentTypeActivity __obj__, Bundle bundle) {
      bundle.putSerializable(card_RETAIN_KEY, __obj__.card);
      bundle.putSerializable(removedPayPalAccount_RETAIN_KEY, __obj__.removedPayPalAccount);
   }

   /**
    * getSerializable returns null for a key that is absent. Restoring from a bundle that
    * applySaveRetains never filled therefore sets both fields to null and overwrites their current
    * values. Each cast must match the type that was saved under that key.
    */
   public void applyRestoreRetains(ProfilePaymentTypeActivity __obj__, Bundle bundle) {
      __obj__.card = (CreditCardDto) bundle.getSerializable(card_RETAIN_KEY);
      __obj__.removedPayPalAccount = (PayPalAccount) bundle.getSerializable(removedPayPalAccount_RETAIN_KEY);
   }

   public void applyFindViews(ProfilePaymentTypeActivity __obj__, Activity __activity__) {
      Window window = __activity__.getWindow();
      applyFindViews(__obj__, window.getDecorView());
   }

   /**
    * A missing id leaves its field null, and a view whose class differs from the cast throws
    * ClassCastException.
    */
   public void applyFindViews(ProfilePaymentTypeActivity __obj__, View parent) {
      __obj__.addPaymentTextView = (CustomFontTextView) parent.findViewById(R.id.profilePaymentTypeActivity_addPaymentTextView);
      __obj__.progressContainer = (LinearLayout) parent.findViewById(R.id.profilePaymentTypeActivity_progressContainer);
      __obj__.listProgressBar = (ProgressWheel) parent.findViewById(R.id.profilePaymentTypeActivity_listProgressBar);
      __obj__.toolbarTitle = (CustomFontTextView) parent.findViewById(R.id.profilePaymentTypeActivity_toolbarTitle);
      __obj__.cityProfileHeaderView = (CityProfileHeaderView2) parent.findViewById(R.id.profilePaymentTypeActivity_cityProfileHeaderView);
      // Here the shared toolbar id is cast to ConstraintLayout, while the other activities cast it
      // to ToolbarView, so the view in this layout must be a ConstraintLayout or a subclass of it.
      __obj__.toolbarView = (ConstraintLayout) parent.findViewById(R.id.toolbar);
      __obj__.toolbarRightButtonTextView = (CustomFontTextView) parent.findViewById(R.id.profilePaymentTypeActivity_toolbarRightButtonTextView);
      __obj__.contentContainer = (LinearLayout) parent.findViewById(R.id.profilePaymentTypeActivity_contentContainer);
      __obj__.addPaymentImage = (ImageView) parent.findViewById(R.id.profilePaymentTypeActivity_addPaymentImage);
      __obj__.profilePaymentsLayout = (LinearLayout) parent.findViewById(R.id.profilePaymentTypeActivity_profilePaymentsLayout);
      __obj__.toolbarLeftButtonImageView = (AppCompatImageView) parent.findViewById(R.id.profilePaymentTypeActivity_toolbarLeftButtonImageView);
      __obj__.addPaymentLayout = (RelativeLayout) parent.findViewById(R.id.profilePaymentTypeActivity_addPaymentLayout);
      __obj__.contentScrollView = (NestedScrollView) parent.findViewById(R.id.profilePaymentTypeActivity_contentScrollView);
      __obj__.emptyLayout = (ProfileRecyclerEmptyLayout) parent.findViewById(R.id.profilePaymentTypeActivity_emptyLayout);
   }

   /**
    * The two blocks are independent. A scope that matches both sets five fields, and a scope that
    * matches only ChinaAppScope sets the executor and preferences but leaves the three class
    * fields as they were.
    */
   public void inject(MetaScope<?> __scope__, ProfilePaymentTypeActivity __obj__) {
      if (__scope__.isAssignable(ChinaAppScope.class)) {
         ChinaAppScope_Metacode.MetaScopeImpl<?> __scope_local__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) __scope__;
         __obj__.actionExecutor = __scope_local__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
         __obj__.prefs = __scope_local__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
      }
      if (__scope__.isAssignable(ClientAppScope.class)) {
         ClientAppScope_Metacode.MetaScopeImpl<?> __scope_local__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) __scope__;
         // These are activity types read through getEntityClass; no instances are created.
         __obj__.baseActionActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
         __obj__.redirectActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
         __obj__.caymanRedirectActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer().getEntityClass();
      }
   }

   /**
    * Producer that ClientAppScope uses for this activity. getInstance makes a new, unwired
    * activity on each call, and the stored scope is not used by the methods shown.
    */
   public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_MetaProducer {
      public MetaProducerImpl(ClientAppScope __scope__) {
         this.__scope__ = __scope__;
      }

      public ClientAppScope __scope__;

      public ProfilePaymentTypeActivity getInstance() { return new ProfilePaymentTypeActivity(); }

      public Class<? extends ProfilePaymentTypeActivity> getEntityClass() { return ProfilePaymentTypeActivity.class; }

      public boolean isImplemented() { return true; }
   }
}
