/*
 * Wires the database manager into an EditFavouriteAddressAction from a Jeta meta scope. It reads
 * the value from the ChinaAppScope producer when the scope qualifies and skips injection
 * otherwise.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class EditFavouriteAddressAction_Metacode implements Metacode<EditFavouriteAddressAction>,
		InjectMetacode<EditFavouriteAddressAction> {
	
	@Override
	public void inject(MetaScope<?> scope, EditFavouriteAddressAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	 
	/**
	 * No static injection is done for this class.
	 */
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<EditFavouriteAddressAction> getMasterClass() {
		// Returns the class whose instances inject fills.
		return EditFavouriteAddressAction.class;
	}
}
