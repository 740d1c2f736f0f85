/*
 * Supplies a GetWelcomeRouteListAction with its Android Context, taken from the context producer
 * of the app's scope when that scope is a ChinaAppScope.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class GetWelcomeRouteListAction_Metacode implements Metacode<GetWelcomeRouteListAction>, InjectMetacode<GetWelcomeRouteListAction> {
	public void inject(MetaScope<?> scope, GetWelcomeRouteListAction instance) {
		// The cast below is reached only after this check; other scopes leave the context field as
		// it was.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.context = metaScope.android_content_Context_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<GetWelcomeRouteListAction> getMasterClass() {
		return GetWelcomeRouteListAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
