/*
 * Injects the Resources instance into FavoriteAddressesListAdapter, but only when the given scope
 * is assignable to ChinaAppScope; any other scope leaves resources unset. Static injection does
 * nothing for this class.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class FavoriteAddressesListAdapter_Metacode implements Metacode<FavoriteAddressesListAdapter>, InjectMetacode<FavoriteAddressesListAdapter> {
	@Override public void inject(MetaScope<?> scope, FavoriteAddressesListAdapter master) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			master.resources = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) scope).android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	@Override public void injectStatic(MetaScope<?> scope) {
	}
	public Class<FavoriteAddressesListAdapter> getMasterClass() {
		return FavoriteAddressesListAdapter.class;
	}
}
