/*
 * Jeta metacode for AccountInfoActiveModelFragment. injectStatic installs the class's static
 * provider, but only when the scope is assignable to ClientAppScope. That provider asks the
 * scope's producer for an instance on every get(). MetaProducerImpl is the producer the scope can
 * use: it builds a plain new fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AccountInfoActiveModelFragment_Metacode implements Metacode<AccountInfoActiveModelFragment>, InjectMetacode<AccountInfoActiveModelFragment> {

	@Override
	public void injectStatic(final MetaScope<?> metaScope) {
		// In any other scope, provider is left as it was.
		if (metaScope.isAssignable(ClientAppScope.class)) {
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			AccountInfoActiveModelFragment.provider = new Provider<AccountInfoActiveModelFragment>() {
				@Override
				public AccountInfoActiveModelFragment get() {
					// The call goes through the scope's producer each time; with MetaProducerImpl
					// this is a fresh instance.
					return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}

	/**
	 * The fragment has no instance fields to inject, so this does nothing.
	 */
	@Override
	public void inject(MetaScope<?> metaScope, AccountInfoActiveModelFragment instance) {
	}

	public Class<AccountInfoActiveModelFragment> getMasterClass() {
		return AccountInfoActiveModelFragment.class;
	}

	/**
	 * Holds the scope without using it. getInstance constructs the fragment directly, and its
	 * models are created by the fragment's own field initializers.
	 */
	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_AccountInfoActiveModelFragment_MetaProducer {
		public ClientAppScope __scope__;

		public MetaProducerImpl(ClientAppScope scope) {
			this.__scope__ = scope;
		}

		@Override
		public AccountInfoActiveModelFragment getInstance() {
			AccountInfoActiveModelFragment instance = new AccountInfoActiveModelFragment();
			return instance;
		}

		@Override
		public Class<? extends AccountInfoActiveModelFragment> getEntityClass() {
			return AccountInfoActiveModelFragment.class;
		}

		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
