/*
 * Injection binding for ClientProgressDialogFragment. Static injection installs a class-wide
 * provider when the scope is the client app scope, and each get call asks that scope's producer
 * for an instance. Instance injection sets nothing. MetaProducerImpl builds a fresh fragment on
 * every getInstance call, so through it each provider call returns a new dialog rather than a
 * shared one.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientProgressDialogFragment_Metacode
		implements Metacode<ClientProgressDialogFragment>, InjectMetacode<ClientProgressDialogFragment>
{
	@Override
	public void injectStatic(MetaScope<?> scope)
	{
		// Other scopes leave the static provider as it was.
		if( scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class) ) {
			final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl appScope =
					(com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;

			// The provider keeps the cast scope and defers instance creation to each get call.
			ClientProgressDialogFragment.provider = new org.brooth.jeta.Provider<ClientProgressDialogFragment>() {
				@Override
				public ClientProgressDialogFragment get()
				{
					return appScope.com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_ClientAppScope_MetaProducer().getInstance();
				}
			};
		}
	}

	@Override
	public void inject(MetaScope<?> scope, ClientProgressDialogFragment master)
	{
	}

	@Override
	public Class<ClientProgressDialogFragment> getMasterClass()
	{
		return ClientProgressDialogFragment.class;
	}

	public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_ClientProgressDialogFragment_MetaProducer
	{
		/**
		 * Stored at construction but not read by getInstance.
		 */
		public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

		public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope)
		{
			this.__scope__ = scope;
		}

		@Override
		public ClientProgressDialogFragment getInstance()
		{
			// Creates a new fragment on every call, with no injected state.
			ClientProgressDialogFragment result = new ClientProgressDialogFragment ();
			return result;
		}

		@Override
		public Class<? extends ClientProgressDialogFragment> getEntityClass()
		{
			return ClientProgressDialogFragment.class;
		}

		@Override
		public boolean isImplemented()
		{
			// Always reports this producer as implemented.
			return true;
		}
	}
}
