/*
 * Connects HistoryItemMapFragment to the Jeta framework: the nested producer builds fragments for
 * the client scope, applySubscribers routes job-update events from an event bus to the fragment,
 * and the two inject methods fill its instance fields and its static provider. The ChinaAppScope
 * and ClientAppScope checks are independent, so a scope that matches both gets all three fields.
 * HistoryItemMapFragment.provider is assigned only by injectStatic, so that call must come before
 * the provider is read.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.item;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class HistoryItemMapFragment_Metacode implements Metacode<HistoryItemMapFragment>,
        SubscriberMetacode<HistoryItemMapFragment>, InjectMetacode<HistoryItemMapFragment> {

    public Class<HistoryItemMapFragment> getMasterClass() {
        return HistoryItemMapFragment.class;
    }

    /**
     * Producer registered under the client scope; getInstance builds a fresh fragment with the
     * no-argument constructor on every call, so two calls never return the same object.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        public HistoryItemMapFragment getInstance() {
            return new HistoryItemMapFragment();
        }

        public Class<? extends HistoryItemMapFragment> getEntityClass() {
            return HistoryItemMapFragment.class;
        }

        public boolean isImplemented() {
            return true;
        }
    }

    @Override
    public SubscriptionHandler applySubscribers(EventBus bus, final HistoryItemMapFragment master) {
        // The handler records the registration under the event class, which gives the caller one
        // object tying this fragment to the bus.
        SubscriptionHandler handler = new SubscriptionHandler();
        Class target = HistoryItemActivitySubscriptionService.JobUpdatedEvent.class;
        // The anonymous observer captures the final master parameter and forwards each
        // JobUpdatedEvent to it unchanged, so events reach the fragment only while this
        // registration is in place.
        handler.add(HistoryItemActivitySubscriptionService.JobUpdatedEvent.class, bus.register(target, new EventObserver<HistoryItemActivitySubscriptionService.JobUpdatedEvent>() {
            public void onEvent(HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
                master.onJobUpdatedEvent(event);
            }
        }, 0));
        return handler;
    }

    @Override
    public void inject(MetaScope<?> __metaScope__, HistoryItemMapFragment __o__) {
        // Testing isAssignable before the cast means a scope of another type skips the block
        // instead of failing with ClassCastException.
        if (__metaScope__.isAssignable(ChinaAppScope.class)) {
            ChinaAppScope_Metacode.MetaScopeImpl __s__ = (ChinaAppScope_Metacode.MetaScopeImpl) __metaScope__;
            __o__.prefs = __s__.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
            __o__.routeUtils = __s__.com_telsaria_china_utils_RouteUtils_ChinaAppScope_MetaProducer().getInstance();
        }
        if (__metaScope__.isAssignable(ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl __s__ = (ClientAppScope_Metacode.MetaScopeImpl) __metaScope__;
            __o__.getDirectionDataAction = __s__.com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> __metaScope__) {
        if (__metaScope__.isAssignable(ClientAppScope.class)) {
            final ClientAppScope_Metacode.MetaScopeImpl __s__ = (ClientAppScope_Metacode.MetaScopeImpl) __metaScope__;
            // The provider does not hold a prebuilt fragment; each get() asks the scope's producer
            // at call time, and a scope that is not a ClientAppScope leaves the provider
            // unassigned.
            HistoryItemMapFragment.provider = new Provider<HistoryItemMapFragment>() {
                public HistoryItemMapFragment get() {
                    return __s__.com_telsaria_sherlock_mobile_client_ui_fragments_history_item_HistoryItemMapFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }
}
