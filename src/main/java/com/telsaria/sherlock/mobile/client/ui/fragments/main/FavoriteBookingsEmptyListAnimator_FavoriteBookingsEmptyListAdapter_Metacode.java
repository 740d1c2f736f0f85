/*
 * Injects the Application and Resources instances into the empty-list adapter nested in
 * FavoriteBookingsEmptyListAnimator, both from ChinaAppScope producers. With a scope not
 * assignable to ChinaAppScope, neither field is set. Static injection does nothing.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class FavoriteBookingsEmptyListAnimator_FavoriteBookingsEmptyListAdapter_Metacode implements Metacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter>, InjectMetacode<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter> {
	@Override public void inject(MetaScope<?> scope, FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter master) {
		if (scope.isAssignable(ChinaAppScope.class)) {
			master.app = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) scope).android_app_Application_ChinaAppScope_MetaProducer().getInstance();
			master.resources = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) scope).android_content_res_Resources_ChinaAppScope_MetaProducer().getInstance();
		}
	}
	@Override public void injectStatic(MetaScope<?> scope) {
	}
	public Class<FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter> getMasterClass() {
		return FavoriteBookingsEmptyListAnimator.FavoriteBookingsEmptyListAdapter.class;
	}
}
