/*
 * Provides a LoadAllFavouriteAddressListAction with its database manager. inject reads it from the
 * ChinaAppScope producer when the meta scope is assignable to that scope, injectStatic does
 * nothing, and getMasterClass names the action class.
 */
package com.telsaria.sherlock.mobile.client.actions.address.book;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class LoadAllFavouriteAddressListAction_Metacode implements Metacode<LoadAllFavouriteAddressListAction>,
		InjectMetacode<LoadAllFavouriteAddressListAction> {
	
	@Override
	public void inject(MetaScope<?> scope, LoadAllFavouriteAddressListAction instance) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			// isAssignable guards this cast; without it a scope of another kind would fail with a
			// ClassCastException.
			ChinaAppScope_Metacode.MetaScopeImpl s = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
			
			instance.dbManager = s.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	 
	@Override
	public void injectStatic(MetaScope<?> scope) {
	}
	
	@Override
	public Class<LoadAllFavouriteAddressListAction> getMasterClass() {
		return LoadAllFavouriteAddressListAction.class;
	}
}
