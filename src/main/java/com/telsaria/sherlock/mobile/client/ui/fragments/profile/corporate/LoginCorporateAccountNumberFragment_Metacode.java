/*
 * Sets up creation of LoginCorporateAccountNumberFragment through ClientAppScope. injectStatic
 * installs a static Provider on the fragment class, and that Provider asks the scope's producer
 * for an instance. MetaProducerImpl is that producer. It builds a new fragment on every request.
 * inject is empty because no instance fields are filled.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile.corporate;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoginCorporateAccountNumberFragment_Metacode
	implements Metacode<LoginCorporateAccountNumberFragment>, InjectMetacode<LoginCorporateAccountNumberFragment> {
	
	@Override
	public void injectStatic(final MetaScope<?> scope) {
		// For a scope that cannot be assigned to ClientAppScope, the static provider is left as it
		// was.
		if (scope.isAssignable(ClientAppScope.class)) {
			final ClientAppScope_Metacode.MetaScopeImpl clientAppScope_expr1 = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			// The provider keeps the cast scope and looks up the producer again on each get call.
			// Nothing is cached, so every call returns a new fragment.
			LoginCorporateAccountNumberFragment.provider = new Provider<LoginCorporateAccountNumberFragment>() {
				@Override
				public LoginCorporateAccountNumberFragment get() {
					return clientAppScope_expr1
						.com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_ClientAppScope_MetaProducer()
						.getInstance();
				}
			};
		}
	}
	
	@Override
	public void inject(final MetaScope<?> scope, final LoginCorporateAccountNumberFragment master) {
	}
	
	@Override
	public Class<LoginCorporateAccountNumberFragment> getMasterClass() {
		return LoginCorporateAccountNumberFragment.class;
	}
	
	/**
	 * LoginCorporateAccountNumberFragment_MetaProducer
	 */
	public static class MetaProducerImpl
		implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_profile_corporate_LoginCorporateAccountNumberFragment_MetaProducer {
		
		public ClientAppScope __scope__;
		
		/**
		 * The scope is kept in the public __scope__ field.
		 */
		public MetaProducerImpl(ClientAppScope clientAppScope) {
			__scope__ = clientAppScope;
		}
		
		@Override
		public LoginCorporateAccountNumberFragment getInstance() {
			// Each call constructs a fresh fragment with the no-argument constructor.
			return new LoginCorporateAccountNumberFragment();
		}
		
		@Override
		public Class<? extends LoginCorporateAccountNumberFragment> getEntityClass() {
			return LoginCorporateAccountNumberFragment.class;
		}
		
		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
