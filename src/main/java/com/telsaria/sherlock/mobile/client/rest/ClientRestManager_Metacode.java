/*
 * Connects ClientRestManager to Jeta's event bus and injection. applySubscribers registers one
 * observer that forwards each SettingsActivity.OnServerUriChangedEvent to
 * master.onServerUriChangedEvent and returns a handler holding that registration, so the caller
 * can later remove it. Instance injection does nothing; injectStatic fills the static
 * ClientRestManager.prefs field, which every instance then shares.
 */
package com.telsaria.sherlock.mobile.client.rest;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.activities.SettingsActivity;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class ClientRestManager_Metacode implements Metacode<ClientRestManager>, SubscriberMetacode<ClientRestManager>, InjectMetacode<ClientRestManager> {
    public SubscriptionHandler applySubscribers(EventBus bus, final ClientRestManager master) {
        SubscriptionHandler subscriptionHandler = new SubscriptionHandler();
        // The anonymous observer captures master, so the manager stays reachable from the bus
        // until the registration is removed through the returned handler.
        subscriptionHandler.add(SettingsActivity.OnServerUriChangedEvent.class, bus.register(SettingsActivity.OnServerUriChangedEvent.class, new EventObserver<SettingsActivity.OnServerUriChangedEvent>() {
            public void onEvent(SettingsActivity.OnServerUriChangedEvent event) {
                master.onServerUriChangedEvent(event);
            }
        }, 0));
        return subscriptionHandler;
    }

    public void inject(MetaScope scope, ClientRestManager master) {
        // no normal injects here
    }

    public void injectStatic(MetaScope scope) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            // Only a ChinaAppScope sets this static field, and a later injectStatic call with such
            // a scope overwrites it.
            ClientRestManager.prefs = ((ChinaAppScope_Metacode.MetaScopeImpl) scope).android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    public Class<ClientRestManager> getMasterClass() {
        return ClientRestManager.class;
    }
}
