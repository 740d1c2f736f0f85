/*
 * Fills the injected fields of a ChangeServerUrlAction from the app's scope, taking the database
 * manager and the shared preferences each from its own producer in that scope.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ChangeServerUrlAction_Metacode implements Metacode<ChangeServerUrlAction>, InjectMetacode<ChangeServerUrlAction> {
	public void inject(MetaScope<?> scope, ChangeServerUrlAction instance) {
		// A scope not assignable to ChinaAppScope is ignored, so both fields keep their previous
		// values; the cast below relies on this check.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.dbManager = metaScope.com_telsaria_china_orm_DbManager_ChinaAppScope_MetaProducer().getInstance();
			instance.prefs = metaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<ChangeServerUrlAction> getMasterClass() {
		return ChangeServerUrlAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
