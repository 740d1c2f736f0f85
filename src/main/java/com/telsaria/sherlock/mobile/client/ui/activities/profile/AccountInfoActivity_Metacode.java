/*
 * Wires an AccountInfoActivity in three ways. applyFindViews binds its views by id. inject sets
 * four service fields, but only from a scope that is assignable to ChinaAppScope. MetaProducerImpl
 * lets ClientAppScope create the activity and report its class. The Activity overload of
 * applyFindViews finds the window's decor view and hands it to the View overload, so the content
 * view has to be set before binding or the fields end up null.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.CityProfileHeaderView2;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AccountInfoActivity_Metacode implements Metacode<AccountInfoActivity>, FindViewMetacode<AccountInfoActivity>, InjectMetacode<AccountInfoActivity> {
   public Class<AccountInfoActivity> getMasterClass() { return AccountInfoActivity.class; }

   public void injectStatic(MetaScope<?> __scope__) {}

   /**
    * The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    * be found from it, including the shared toolbar id.
    */
   public void applyFindViews(AccountInfoActivity __obj__, Activity __activity__) {
      Window window = __activity__.getWindow();
      applyFindViews(__obj__, window.getDecorView());
   }

   /**
    * Each result is cast to the field's declared type. An id that is not under parent gives null,
    * which is stored as is. A view of another class throws ClassCastException. The toolbar uses
    * the shared R.id.toolbar id rather than a prefixed one, so it binds whichever view with that
    * id findViewById finds first.
    */
   public void applyFindViews(AccountInfoActivity __obj__, View parent) {
      __obj__.activitySubHeader = (TextView) parent.findViewById(R.id.accountInfoActivity_activitySubHeader);
      __obj__.changePasswordLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_changePasswordLayout);
      __obj__.whatsAppNotificationsLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_whatsAppNotificationsLayout);
      __obj__.cityProfileHeaderView = (CityProfileHeaderView2) parent.findViewById(R.id.accountInfoActivity_cityProfileHeaderView);
      __obj__.emailTextView = (TextView) parent.findViewById(R.id.accountInfoActivity_emailTextView);
      __obj__.accountNameProgressBar = (DilatingDotsProgressBar) parent.findViewById(R.id.accountInfoActivity_accountNameProgressBar);
      __obj__.profileImageView = (ImageView) parent.findViewById(R.id.accountInfoActivity_profileImageView);
      __obj__.logoutButton = (BottomButton) parent.findViewById(R.id.accountInfoActivity_logoutButton);
      __obj__.showPassengerLocationDesc = (CustomFontTextView) parent.findViewById(R.id.accountInfoActivity_showPassengerLocationDesc);
      __obj__.accountInfoLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_accountInfoLayout);
      __obj__.phoneTextView = (TextView) parent.findViewById(R.id.accountInfoActivity_phoneTextView);
      __obj__.settingsLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_settingsLayout);
      __obj__.whatsAppNotificationsDesc = (CustomFontTextView) parent.findViewById(R.id.accountInfoActivity_whatsAppNotificationsDesc);
      __obj__.nameTextView = (TextView) parent.findViewById(R.id.accountInfoActivity_nameTextView);
      __obj__.editProfileTextView = (TextView) parent.findViewById(R.id.accountInfoActivity_editProfileTextView);
      __obj__.showPassengerLocationLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_showPassengerLocationLayout);
      __obj__.destinationUnknownLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_destinationUnknownLayout);
      __obj__.profileLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_profileLayout);
      __obj__.deleteAccountLayout = (LinearLayout) parent.findViewById(R.id.accountInfoActivity_deleteAccountLayout);
      __obj__.activityHeader = (TextView) parent.findViewById(R.id.accountInfoActivity_activityHeader);
      __obj__.destinationUnknownDesc = (CustomFontTextView) parent.findViewById(R.id.accountInfoActivity_destinationUnknownDesc);
      __obj__.toolbarView = (ToolbarView) parent.findViewById(R.id.toolbar);
      __obj__.destinationUnknownImageView = (ImageView) parent.findViewById(R.id.accountInfoActivity_destinationUnknownImageView);
   }

   /**
    * Only ChinaAppScope supplies fields here; a scope that is not assignable to it leaves all four
    * fields untouched. The encrypted preferences provider and the plain SharedPreferences come
    * from two separate producers.
    */
   public void inject(MetaScope<?> __scope__, AccountInfoActivity __obj__) {
      if (__scope__.isAssignable(ChinaAppScope.class)) {
         ChinaAppScope_Metacode.MetaScopeImpl<?> __scope_local__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) __scope__;
         __obj__.actionExecutor = __scope_local__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
         __obj__.bus = __scope_local__.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
         __obj__.encryptedPrefsProvider = __scope_local__.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
         __obj__.prefs = __scope_local__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
      }
   }

   /**
    * Producer that ClientAppScope uses for this activity. The stored scope is not read by any
    * method shown. getInstance builds a new activity on each call with nothing cached, and
    * getEntityClass returns the type that other activities receive through their own inject.
    */
   public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_MetaProducer {
      public MetaProducerImpl(ClientAppScope __scope__) {
         this.__scope__ = __scope__;
      }

      public ClientAppScope __scope__;

      /**
       * Returns a bare new object that has not gone through applyFindViews or inject.
       */
      public AccountInfoActivity getInstance() { return new AccountInfoActivity(); }

      public Class<? extends AccountInfoActivity> getEntityClass() { return AccountInfoActivity.class; }

      public boolean isImplemented() { return true; }
   }
}
