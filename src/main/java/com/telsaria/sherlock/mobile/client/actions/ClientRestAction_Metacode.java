/*
 * Fills the injected fields of a ClientRestAction from the app's scope: the shared preferences,
 * the encrypted preferences provider and the event bus, each read from its own producer.
 */
package com.telsaria.sherlock.mobile.client.actions;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ClientRestAction_Metacode implements Metacode<ClientRestAction>, InjectMetacode<ClientRestAction> {
	public void inject(MetaScope<?> scope, ClientRestAction instance) {
		// Only a ChinaAppScope-compatible scope injects anything; with any other scope all three
		// fields keep their previous values, and the cast below relies on this check.
		if (scope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> metaScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
			instance.prefs = metaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			instance.encryptedPrefsProvider = metaScope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
			instance.bus = metaScope.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	public Class<ClientRestAction> getMasterClass() {
		return ClientRestAction.class;
	}

	public void injectStatic(MetaScope<?> scope) {
	}
}
