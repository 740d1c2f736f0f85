/*
 * Connects ActiveBookingsListFragment to Jeta. inject fills fields from each scope the given scope
 * can be assigned to. The retain methods copy the two @Retain fields into and out of a Bundle
 * under class-prefixed keys. applySubscribers registers one observer that forwards
 * UpdateActiveJobsEvent to the fragment. The returned SubscriptionHandler holds that registration
 * for the caller.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.os.Bundle;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.history.BookingListDto;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.fragments.adapters.SwipeToRemoveAdapter;
import com.telsaria.sherlock.mobile.client.ui.listeners.OnListItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

/**
 * Jeta metacode for ActiveBookingsListFragment. It injects the executor and the adapter factory,
 * keeps the list and the customer type across recreation, and subscribes the fragment to the
 * active bookings polls.
 */
public class ActiveBookingsListFragment_Metacode implements Metacode<ActiveBookingsListFragment>,
        InjectMetacode<ActiveBookingsListFragment>, RetainMetacode<ActiveBookingsListFragment>,
        SubscriberMetacode<ActiveBookingsListFragment> {

    /**
     * The fragment has no static fields to inject.
     */
    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, ActiveBookingsListFragment master) {
        // Only a scope assignable to ChinaAppScope supplies the executor. Otherwise actionExecutor
        // keeps its current value.
        if (scope.isAssignable(ChinaAppScope.class)) {
            master.actionExecutor = ((ChinaAppScope_Metacode.MetaScopeImpl<?>) scope).com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            // The adapter is produced only when the factory is called from initAdapter, not at
            // injection time. This lets it receive the fragment's list and listeners.
            final ClientAppScope_Metacode.MetaScopeImpl<?> s = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
            // The factory forwards its three arguments to the adapter's producer unchanged.
            master.factory = new ActiveBookingsListFragment.MetaFactory() {
                @Override
                public ActiveBookingsListAdapter getActiveBookingsListAdapter(List<BookingListDto> data,
                                                                              SwipeToRemoveAdapter.OnItemRemoveListener<BookingListDto> listener,
                                                                              OnListItemSelectedListener<BookingListDto> listItemSelectedListener) {
                    return s.com_telsaria_sherlock_mobile_client_ui_fragments_main_ActiveBookingsListAdapter_ClientAppScope_MetaProducer().getInstance(data, listener, listItemSelectedListener);
                }
            };
        }
    }

    @Override
    public void applySaveRetains(ActiveBookingsListFragment master, Bundle bundle) {
        // Save and restore have to use the same keys. The class-name prefix keeps them apart from
        // other entries in the Bundle.
        bundle.putSerializable("ActiveBookingsListFragment_activeBookings", master.activeBookings);
        bundle.putSerializable("ActiveBookingsListFragment_customerType", master.customerType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void applyRestoreRetains(ActiveBookingsListFragment master, Bundle bundle) {
        // Both fields are overwritten from the Bundle, and a key missing from it yields null.
        master.activeBookings = (ArrayList<BookingListDto>) bundle.getSerializable("ActiveBookingsListFragment_activeBookings");
        master.customerType = (CustomerType) bundle.getSerializable("ActiveBookingsListFragment_customerType");
    }

    @Override
    public SubscriptionHandler applySubscribers(EventBus eventBus, final ActiveBookingsListFragment master) {
        SubscriptionHandler handler = new SubscriptionHandler();
        // The observer calls the fragment directly on the thread the bus delivers on.
        // onUpdateActiveJobsEvent itself moves the work to the UI thread.
        handler.add(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class, eventBus.register(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class, new EventObserver<BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent>() {
            @Override
            public void onEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
                master.onUpdateActiveJobsEvent(event);
            }
        }, 0));
        return handler;
    }

    @Override
    public Class<ActiveBookingsListFragment> getMasterClass() {
        // Ties this metacode to the fragment class it serves.
        return ActiveBookingsListFragment.class;
    }
}
