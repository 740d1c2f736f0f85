/*
 * Injects the database manager that GetFavouriteAddressesAction queries, taking it from the
 * DbManager producer of the app's scope.
 */
package com.telsaria.sherlock.mobile.client.actions.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetFavouriteAddressesAction_Metacode implements Metacode<GetFavouriteAddressesAction>, InjectMetacode<GetFavouriteAddressesAction> {
	public void inject(MetaScope<?> scope, GetFavouriteAddressesAction instance) {
		// With any scope not assignable to ChinaAppScope, dbManager is left as it was; the cast
		// below relies on this check.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.dbManager = metaScope.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<GetFavouriteAddressesAction> getMasterClass() {
		return GetFavouriteAddressesAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
