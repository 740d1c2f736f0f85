/*
 * Connects ReloginCorporateAction to Jeta dependency scopes. inject fills an existing action's
 * encryptedPrefsProvider and prefs fields from a ChinaAppScope. injectStatic points the class-wide
 * provider at the ClientAppScope producer. MetaProducerImpl is the producer behind that lookup. If
 * a scope is not assignable to the expected type, nothing is assigned, and the fields or the
 * static provider keep whatever they held before.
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

public class ReloginCorporateAction_Metacode implements Metacode<ReloginCorporateAction>, InjectMetacode<ReloginCorporateAction> {
  public void inject(MetaScope<?> scope, ReloginCorporateAction instance) {
    // The cast below depends on this check; with any other scope both fields are left untouched.
    if(scope.isAssignable(ChinaAppScope.class)) {
      final ChinaAppScope_Metacode.MetaScopeImpl<?> s = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
      instance.encryptedPrefsProvider = s.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
      instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public Class<ReloginCorporateAction> getMasterClass() {
    return ReloginCorporateAction.class;
  }

  public void injectStatic(MetaScope<?> scope) {
    if(scope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
      // The provider is replaced on each call with a matching scope, and each get() asks the
      // scope's producer again, so no instance is held here.
      ReloginCorporateAction.provider = new Provider<ReloginCorporateAction>() {
        public ReloginCorporateAction get() {
          return s.com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_login_ReloginCorporateAction_MetaProducer {
    public MetaProducerImpl(ClientAppScope scope) {
      this.__scope__ = scope;
    }

    public boolean isImplemented() {
      return true;
    }

    /**
     * Nothing is cached, so each call yields a separate action with no fields filled until inject
     * runs on it.
     */
    public ReloginCorporateAction getInstance() {
      return new ReloginCorporateAction();
    }

    public Class<? extends ReloginCorporateAction> getEntityClass() {
      return ReloginCorporateAction.class;
    }

    public ClientAppScope __scope__;
  }
}
