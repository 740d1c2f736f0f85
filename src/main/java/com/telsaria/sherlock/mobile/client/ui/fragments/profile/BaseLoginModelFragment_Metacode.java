/*
 * Jeta metacode for BaseLoginModelFragment. injectStatic installs the class's static provider, but
 * only when the scope is assignable to ClientAppScope. That provider calls the scope's producer on
 * every get(). MetaProducerImpl is the producer, and it builds a plain new fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseLoginModelFragment_Metacode implements Metacode<BaseLoginModelFragment>, InjectMetacode<BaseLoginModelFragment> {

  @Override
  public void injectStatic(final MetaScope<?> metaScope) {
    // In any other scope, provider is left as it was.
    if (metaScope.isAssignable(ClientAppScope.class)) {
      final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
      BaseLoginModelFragment.provider = new Provider<BaseLoginModelFragment>() {
        @Override
        public BaseLoginModelFragment get() {
          // With MetaProducerImpl, each get() yields a fresh fragment, never a shared one.
          return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  /**
   * The fragment has no instance fields to inject, so this does nothing.
   */
  @Override
  public void inject(MetaScope<?> metaScope, BaseLoginModelFragment instance) {
  }

  public Class<BaseLoginModelFragment> getMasterClass() {
    return BaseLoginModelFragment.class;
  }

  /**
   * Keeps the scope but does not use it. getInstance relies on the fragment's field initializers
   * to create its models.
   */
  public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_BaseLoginModelFragment_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      this.__scope__ = scope;
    }

    @Override
    public BaseLoginModelFragment getInstance() {
      BaseLoginModelFragment instance = new BaseLoginModelFragment();
      return instance;
    }

    @Override
    public Class<? extends BaseLoginModelFragment> getEntityClass() {
      return BaseLoginModelFragment.class;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }
  }
}
