/*
 * Injects three dependencies into a SecurityRestAction from the app's scope: the shared
 * preferences, the REST manager and the Application object, each from its own producer.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class SecurityRestAction_Metacode implements Metacode<SecurityRestAction>, InjectMetacode<SecurityRestAction> {
	public void inject(MetaScope<?> scope, SecurityRestAction instance) {
		// Nothing is set when the scope is not assignable to ChinaAppScope, so prefs, rest and app
		// keep whatever values they had; the cast below depends on this check.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.prefs = metaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			instance.rest = metaScope.com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer().getInstance();
			instance.app = metaScope.android_app_Application_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<SecurityRestAction> getMasterClass() {
		return SecurityRestAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
