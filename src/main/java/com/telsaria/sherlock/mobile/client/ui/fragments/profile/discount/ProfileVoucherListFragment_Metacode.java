/*
 * The provider installed by injectStatic calls the ClientAppScope's producer on every get.
 * MetaProducerImpl is that producer, and it answers each getInstance with a new fragment built by
 * the constructor alone. The executor arrives separately through inject, and only from a
 * ChinaAppScope.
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
 * Jeta metacode that wires the static provider of ProfileVoucherListFragment to the ClientAppScope producer and
 * injects its action executor.
 */
public class ProfileVoucherListFragment_Metacode implements Metacode<ProfileVoucherListFragment>, InjectMetacode<ProfileVoucherListFragment> {

	@Override
	public void injectStatic(final MetaScope<?> metaScope) {
		// Only a ClientAppScope can supply this fragment. Other scopes leave the provider
		// untouched.
		if (metaScope.isAssignable(ClientAppScope.class)) {
			// The cast assumes that a scope which passed the ClientAppScope check is a
			// ClientAppScope_Metacode.MetaScopeImpl.
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			// The anonymous provider keeps the scope, so newInstance calls made later still reach
			// it.
			ProfileVoucherListFragment.provider = new Provider<ProfileVoucherListFragment>() {
				@Override
				public ProfileVoucherListFragment get() {
					return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}

	@Override
	public void inject(MetaScope<?> metaScope, ProfileVoucherListFragment instance) {
		// Set only for a ChinaAppScope; any other scope leaves the field as it was.
		if (metaScope.isAssignable(ChinaAppScope.class)) {
			// LoadVouchersTask runs both of its actions through this executor.
			instance.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	/**
	 * The fragment class this metacode belongs to.
	 */
	public Class<ProfileVoucherListFragment> getMasterClass() {
		return ProfileVoucherListFragment.class;
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_discount_ProfileVoucherListFragment_MetaProducer {
		public ClientAppScope __scope__;

		public MetaProducerImpl(ClientAppScope scope) {
			this.__scope__ = scope;
		}

		@Override
		public ProfileVoucherListFragment getInstance() {
			// No fields are set here; actionExecutor comes only from inject.
			ProfileVoucherListFragment instance = new ProfileVoucherListFragment();
			return instance;
		}

		@Override
		public Class<? extends ProfileVoucherListFragment> getEntityClass() {
			return ProfileVoucherListFragment.class;
		}

		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
