/*
 * Gives a BaseGetAddressListAction its database manager, read from the DbManager producer of the
 * app's scope.
 */
package com.telsaria.sherlock.mobile.client.actions.address;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BaseGetAddressListAction_Metacode implements Metacode<BaseGetAddressListAction>, InjectMetacode<BaseGetAddressListAction> {
	public void inject(MetaScope<?> scope, BaseGetAddressListAction instance) {
		// For a scope that is not ChinaAppScope-compatible the method returns without touching
		// dbManager, and the cast on the next line relies on this check.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.dbManager = metaScope.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<BaseGetAddressListAction> getMasterClass() {
		return BaseGetAddressListAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
