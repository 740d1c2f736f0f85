/*
 * Fills the dependency fields of a NotificationActivity from a Jeta MetaScope. inject checks the
 * scope against ChinaAppScope and ClientAppScope separately. A scope that matches both sets all
 * five fields, a scope that matches one sets only that block's fields, and a scope that matches
 * neither leaves the object unchanged. injectStatic has nothing to set.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.notification;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class NotificationActivity_Metacode implements Metacode<NotificationActivity>, InjectMetacode<NotificationActivity> {
   public Class<NotificationActivity> getMasterClass() { return NotificationActivity.class; }

   public void injectStatic(MetaScope<?> __scope__) {}

   public void inject(MetaScope<?> __scope__, NotificationActivity __obj__) {
      // The cast below assumes that any scope assignable to ChinaAppScope is a
      // ChinaAppScope_Metacode.MetaScopeImpl; if it is not, the cast throws ClassCastException.
      if (__scope__.isAssignable(ChinaAppScope.class)) {
         ChinaAppScope_Metacode.MetaScopeImpl<?> __scope_local__ = (ChinaAppScope_Metacode.MetaScopeImpl<?>) __scope__;
         __obj__.actionExecutor = __scope_local__.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
      }
      if (__scope__.isAssignable(ClientAppScope.class)) {
         ClientAppScope_Metacode.MetaScopeImpl<?> __scope_local__ = (ClientAppScope_Metacode.MetaScopeImpl<?>) __scope__;
         // getEntityClass returns a Class, not an instance, so these four fields hold activity
         // types and no activity is created here.
         __obj__.splashScreenActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_SplashScreenActivity_ClientAppScope_MetaProducer().getEntityClass();
         __obj__.mainActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass();
         __obj__.historyItemActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer().getEntityClass();
         __obj__.profileDiscountListActivityClass = __scope_local__.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
      }
   }
}
