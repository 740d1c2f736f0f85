/*
 * Fills the passenger adapter's context field with an Android Context when the scope is assignable
 * to ChinaAppScope. Other scopes leave the field unchanged, and no static members are injected.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class AvailablePassengerAdapter_Metacode implements Metacode<AvailablePassengerAdapter>, InjectMetacode<AvailablePassengerAdapter> {
	@Override
	public void injectStatic(MetaScope<?> metaScope) {
	}

	@Override
	public void inject(MetaScope<?> metaScope, AvailablePassengerAdapter master) {
		if (metaScope.isAssignable(ChinaAppScope.class)) {
			// The cast to the scope's MetaScopeImpl relies on the isAssignable check just above.
			master.context = ((ChinaAppScope_Metacode.MetaScopeImpl) metaScope).android_content_Context_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	@Override
	public Class<AvailablePassengerAdapter> getMasterClass() {
		return AvailablePassengerAdapter.class;
	}
}
