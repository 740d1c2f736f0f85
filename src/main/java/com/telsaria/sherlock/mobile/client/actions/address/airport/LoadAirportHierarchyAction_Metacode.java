/*
 * Fills a LoadAirportHierarchyAction's shared preferences and database manager from a Jeta meta
 * scope, taking both from the ChinaAppScope producers. A scope of any other kind leaves the fields
 * unset.
 */
package com.telsaria.sherlock.mobile.client.actions.address.airport;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAirportHierarchyAction_Metacode implements Metacode<LoadAirportHierarchyAction>,
		InjectMetacode<LoadAirportHierarchyAction> {
	
	@Override
	public void inject(MetaScope<?> scope, LoadAirportHierarchyAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.prefs = s.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	 
	/**
	 * No static injection is done, so this method has no body.
	 */
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoadAirportHierarchyAction> getMasterClass() {
		// Names the action class that inject fills.
		return LoadAirportHierarchyAction.class;
	}
}
