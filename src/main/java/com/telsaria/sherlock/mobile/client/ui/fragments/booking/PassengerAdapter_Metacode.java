/*
 * Injects PassengerAdapter's context from a ChinaAppScope and performs no static injection. The
 * context is set only when the scope is assignable to ChinaAppScope; otherwise the field keeps its
 * prior value.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class PassengerAdapter_Metacode implements Metacode<PassengerAdapter>, InjectMetacode<PassengerAdapter> {
	@Override
	public void inject(MetaScope<?> metaScope, PassengerAdapter object) {
		if (metaScope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>)metaScope;
			object.context = scope.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	@Override
	public Class<PassengerAdapter> getMasterClass() {
		return PassengerAdapter.class;
	}

	@Override
	public void injectStatic(MetaScope<?> meta0) {
		
	}
}
