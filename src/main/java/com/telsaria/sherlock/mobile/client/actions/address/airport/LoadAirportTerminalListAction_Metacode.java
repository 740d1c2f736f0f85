/*
 * Injects the database manager and shared preferences into a LoadAirportTerminalListAction when
 * the meta scope is assignable to ChinaAppScope, and leaves them unset otherwise. The dbManager
 * field set here is the one LoadAirportTerminalListByTerminalAction queries in prepareResponse.
 */
package com.telsaria.sherlock.mobile.client.actions.address.airport;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAirportTerminalListAction_Metacode implements Metacode<LoadAirportTerminalListAction>,
		InjectMetacode<LoadAirportTerminalListAction> {
	
	@Override
	public void inject(MetaScope<?> scope, LoadAirportTerminalListAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			// The cast relies on the isAssignable check just above succeeding.
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
			instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	 
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoadAirportTerminalListAction> getMasterClass() {
		return LoadAirportTerminalListAction.class;
	}
}
