/*
 * Gives a GetAvailableAddressListAction its storage bean from a Jeta meta scope. The value comes
 * from ClientAppScope rather than ChinaAppScope, so a scope that is not assignable to
 * ClientAppScope leaves storageBean unset.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetAvailableAddressListAction_Metacode implements Metacode<GetAvailableAddressListAction>,
		InjectMetacode<GetAvailableAddressListAction> {
	
	@Override
	public void inject(MetaScope<?> scope, GetAvailableAddressListAction instance) {
		if (scope.isAssignable(ClientAppScope.class)) {
			// The cast is valid only after the ClientAppScope check passes.
			ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.storageBean = s.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
		}
	}
	 
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<GetAvailableAddressListAction> getMasterClass() {
		return GetAvailableAddressListAction.class;
	}
}
