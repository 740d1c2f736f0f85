/*
 * Connects ReloginRetailAction to Jeta dependency scopes. inject sets prefs and
 * encryptedPrefsProvider on an existing action when the scope is a ChinaAppScope. injectStatic
 * installs a class-wide provider that defers to the ClientAppScope producer. MetaProducerImpl
 * supplies that producer and creates a new action on each request. With a scope of any other type,
 * both methods do nothing, so earlier values remain.
 */
package com.telsaria.sherlock.mobile.client.actions.login;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ReloginRetailAction_Metacode implements Metacode<ReloginRetailAction>, InjectMetacode<ReloginRetailAction> {
  public void inject(MetaScope<?> scope, ReloginRetailAction instance) {
    // The cast below depends on this check; other scopes leave both fields as they were.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
      instance.encryptedPrefsProvider = s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<ReloginRetailAction> getMasterClass() {
    return ReloginRetailAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
    if(scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
      // Each get() goes back to the scope's producer, so callers of ReloginRetailAction.provider
      // receive whatever that producer yields on each call.
      ReloginRetailAction.provider = new Provider<ReloginRetailAction>() {
        public ReloginRetailAction get() {
          return s.com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_login_ReloginRetailAction_MetaProducer {
    public MetaProducerImpl(ClientAppScope scope) {
      this.__scope__ = scope;
    }

    public boolean isImplemented() {
      return true;
    }

    public ReloginRetailAction getInstance() {
      // Each call creates a separate instance, and its fields are still empty until inject is
      // applied.
      return new ReloginRetailAction();
    }

    public Class<? extends ReloginRetailAction> getEntityClass() {
      return ReloginRetailAction.class;
    }

    public ClientAppScope __scope__;
  }
}
