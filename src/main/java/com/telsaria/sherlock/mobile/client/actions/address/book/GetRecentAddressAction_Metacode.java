/*
 * Injects a GetRecentAddressAction from a Jeta meta scope in two independent steps. A
 * ChinaAppScope supplies the database manager and shared preferences, and a ClientAppScope
 * supplies an address provider. A scope assignable to both gets all three fields; one assignable
 * to neither changes nothing.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetRecentAddressAction_Metacode implements Metacode<GetRecentAddressAction>,
		InjectMetacode<GetRecentAddressAction> {
	
	@Override
	public void inject(MetaScope<?> scope, GetRecentAddressAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
			instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
		
		if (scope.isAssignable(ClientAppScope.class)) {
			// Declared final so the anonymous provider below can capture it.
			final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl) scope;
			
			// The provider asks the Address producer on every get call instead of once here. Each
			// call therefore returns whatever the producer gives at that moment.
			instance.addressProvider = new org.brooth.jeta.Provider<com.telsaria.sherlock.mobile.client.orm.entity.Address>() {
				@Override public com.telsaria.sherlock.mobile.client.orm.entity.Address get() { return s.com_telsaria_sherlock_mobile_client_orm_entity_Address_ClientAppScope_MetaProducer().getInstance(); }
			};
		}
	}
	 
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<GetRecentAddressAction> getMasterClass() {
		return GetRecentAddressAction.class;
	}
}
