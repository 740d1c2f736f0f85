/*
 * The provider that injectStatic installs asks the ClientAppScope's producer for an instance on
 * every get. MetaProducerImpl is that producer, and it answers each getInstance with a new
 * fragment built by the constructor alone. The action executor arrives separately through inject,
 * and only from a ChinaAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.discount;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Jeta metacode that wires the static provider of ProfileLoyaltyCardListFragment to the ClientAppScope producer and
 * injects its action executor.
 */
public class ProfileLoyaltyCardListFragment_Metacode implements Metacode<ProfileLoyaltyCardListFragment>, InjectMetacode<ProfileLoyaltyCardListFragment> {

	@Override
	public void injectStatic(final MetaScope<?> metaScope) {
		// Only a ClientAppScope can supply this fragment. Other scopes leave the provider
		// untouched.
		if (metaScope.isAssignable(ClientAppScope.class)) {
			// The cast assumes that a scope which passed the ClientAppScope check is a
			// ClientAppScope_Metacode.MetaScopeImpl.
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			// The provider captures the scope, so every later newInstance call goes back to the
			// same scope.
			ProfileLoyaltyCardListFragment.provider = new Provider<ProfileLoyaltyCardListFragment>() {
				@Override
				public ProfileLoyaltyCardListFragment get() {
					return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}

	@Override
	public void inject(MetaScope<?> metaScope, ProfileLoyaltyCardListFragment instance) {
		// Set only for a ChinaAppScope; any other scope leaves the field as it was.
		if (metaScope.isAssignable(ChinaAppScope.class)) {
			// The fragment's load task runs both its server and stored-data actions through this
			// executor.
			instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	/**
	 * Names the fragment class this metacode serves.
	 */
	public Class<ProfileLoyaltyCardListFragment> getMasterClass() {
		return ProfileLoyaltyCardListFragment.class;
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileLoyaltyCardListFragment_MetaProducer {
		public ClientAppScope __scope__;

		public MetaProducerImpl(ClientAppScope scope) {
			this.__scope__ = scope;
		}

		@Override
		public ProfileLoyaltyCardListFragment getInstance() {
			// Only the constructor runs here. actionExecutor is set later by inject, not by the
			// producer.
			ProfileLoyaltyCardListFragment instance = new ProfileLoyaltyCardListFragment();
			return instance;
		}

		@Override
		public Class<? extends ProfileLoyaltyCardListFragment> getEntityClass() {
			return ProfileLoyaltyCardListFragment.class;
		}

		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
