/*
 * Injects a LoadAvailableAddressListAction from a Jeta meta scope using two separate checks.
 * ChinaAppScope provides the Android resources and the time provider, and ClientAppScope provides
 * the storage bean. The checks do not depend on each other, so a scope may fill one group, both or
 * neither.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAvailableAddressListAction_Metacode implements Metacode<LoadAvailableAddressListAction>,
		InjectMetacode<LoadAvailableAddressListAction> {
	
	@Override
	public void inject(MetaScope<?> scope, LoadAvailableAddressListAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.resources = s.android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
			instance.timeProvider = s.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
		}
		
		// Runs even if the ChinaAppScope branch above did not, and can reuse the name s because
		// the earlier variable has gone out of scope.
		if (scope.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.storageBean = s.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
		}
	}
	 
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoadAvailableAddressListAction> getMasterClass() {
		return LoadAvailableAddressListAction.class;
	}
}
