/*
 * Wires an App instance into the Jeta event bus and its dependency scopes. applySubscribers
 * registers one observer per handled event and returns a handler holding all the registrations.
 * Three separate observers listen to UnsuccessfulResponseEvent, and each filters by HTTP status
 * and forwards to a different App method. inject fills App's fields from whichever scopes the
 * given MetaScope can be assigned to, so one call can supply both the shared and the
 * client-specific dependencies.
 */
package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.china.gcm.FcmMessageService;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.rest.UnsuccessfulResponseEvent;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.IdsFilter;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

import java.net.HttpURLConnection;

public class App_Metacode implements Metacode<App>, SubscriberMetacode<App>, InjectMetacode<App> {
    @Override
    public SubscriptionHandler applySubscribers(EventBus eventBus, final App master) {
        // Collects each registration returned by eventBus.register so they can all be dropped
        // together later; every observer here uses priority 0.
        SubscriptionHandler handler = new SubscriptionHandler();

        Class __parameter1 = UnsuccessfulResponseEvent.class;
        handler.add(UnsuccessfulResponseEvent.class, eventBus.register(__parameter1, new EventObserver<UnsuccessfulResponseEvent>() {
            public void onEvent(UnsuccessfulResponseEvent event) {
                // All three UnsuccessfulResponseEvent observers receive every such event, so each
                // returns early unless IdsFilter matches its own status codes; for example a 403
                // reaches only on401Response, and a 500 reaches none of them.
                if (!new IdsFilter(
                        HttpURLConnection.HTTP_UNAUTHORIZED,
                        HttpURLConnection.HTTP_FORBIDDEN
                ).accepts(null, null, event)) return;

                // Both 401 and 403 land in this one handler, whatever its name suggests.
                master.on401Response(event);
            }
        }, 0));

        Class __parameter6 = UnsuccessfulResponseEvent.class;
        handler.add(UnsuccessfulResponseEvent.class, eventBus.register(__parameter6, new EventObserver<UnsuccessfulResponseEvent>() {
            public void onEvent(UnsuccessfulResponseEvent event) {
                if (!new IdsFilter(
                        HttpURLConnection.HTTP_CONFLICT
                ).accepts(null, null, event)) return;

                master.on409Response(event);
            }
        }, 0));

        Class __parameter7 = FcmMessageService.GcmMessageReceivedEvent.class;
        handler.add(FcmMessageService.GcmMessageReceivedEvent.class, eventBus.register(__parameter7, new EventObserver<FcmMessageService.GcmMessageReceivedEvent>() {
            public void onEvent(FcmMessageService.GcmMessageReceivedEvent event) {
                // No filter here: every GCM message event is passed on to App.
                master.onGcmMessageReceived(event);
            }
        }, 0));

        Class __parameter8 = App.UpdatePassengerLocationEvent.class;
        handler.add(App.UpdatePassengerLocationEvent.class, eventBus.register(__parameter8, new EventObserver<App.UpdatePassengerLocationEvent>() {
            public void onEvent(App.UpdatePassengerLocationEvent event) {
                master.onPassengerLocationAvailabilityUpdatedEvent(event);
            }
        }, 0));

        Class __parameter9 = ClientRestAction.ReloginFailedMessage.class;
        handler.add(ClientRestAction.ReloginFailedMessage.class, eventBus.register(__parameter9, new EventObserver<ClientRestAction.ReloginFailedMessage>() {
            public void onEvent(ClientRestAction.ReloginFailedMessage event) {
                // 900: account on hold
                if (!new IdsFilter(
                        900
                ).accepts(null, null, event)) return;

                // Relogin failures with any other id are dropped by the filter above and never
                // reach App.
                master.onAccountOnHoldResponse(event);
            }
        }, 0));

        Class __parameter10 = UnsuccessfulResponseEvent.class;
        handler.add(UnsuccessfulResponseEvent.class, eventBus.register(__parameter10, new EventObserver<UnsuccessfulResponseEvent>() {
            public void onEvent(UnsuccessfulResponseEvent event) {
                if (!new IdsFilter(
                        HttpURLConnection.HTTP_UNAVAILABLE
                ).accepts(null, null, event)) return;

                master.on503Response(event);
            }
        }, 0));

        return handler;
    }

    @Override
    public Class<App> getMasterClass() {
        return App.class;
    }

    /**
     * App has no static fields to fill, so this does nothing for any scope.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
        // Nothing to inject
    }

    /**
     * The two scope blocks run independently, so a scope assignable to both ChinaAppScope and
     * ClientAppScope fills all five fields with the China ones first, while a scope matching
     * neither leaves App untouched.
     */
    @Override
    public void inject(MetaScope<?> scope, App master) {
        // Injecting for com.telsaria.china.meta.ChinaAppScope
        if (scope.isAssignable(ChinaAppScope.class)) {
            // The cast assumes the scope object is this concrete implementation; any other
            // ChinaAppScope implementation would throw ClassCastException here.
            ChinaAppScope_Metacode.MetaScopeImpl __scope = (ChinaAppScope_Metacode.MetaScopeImpl) scope;
            // bus is assigned without a cast, so this producer's return type is already assignable
            // to the field.
            master.bus = __scope.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
            master.executor = (com.telsaria.china.actions.ActionExecutor) __scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            master.encryptedPrefsProvider = (com.telsaria.china.prefs.EncryptedSharedPreferencesProvider) __scope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
        }

        // Injecting for com.telsaria.sherlock.mobile.client.meta.ClientAppScope
        if (scope.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl __scope = (ClientAppScope_Metacode.MetaScopeImpl) scope;
            master.locationUtils = (com.telsaria.sherlock.mobile.client.app.utils.LocationUtils) __scope.com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
            // Stores the Class object from getEntityClass rather than an instance built by the
            // producer.
            master.welcomeActivityClass = __scope.com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }
}
