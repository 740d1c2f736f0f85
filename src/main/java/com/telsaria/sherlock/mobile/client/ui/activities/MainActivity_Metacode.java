/*
 * Connects a MainActivity object to the Jeta runtime. inject fills dependency fields from a
 * MetaScope. applySubscribers hooks two event types to handler methods on the activity.
 * applySaveRetains and applyRestoreRetains copy four fields into and out of a Bundle under
 * matching keys, and applyFindViews assigns views found by id. The class keeps no state of its
 * own; each method works only on the master object it is passed, and the restore step can only
 * recover values that the save step wrote earlier.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.MetaScope;

/**
 * No instance fields are declared, so one instance can serve any number of MainActivity objects
 * without their data mixing.
 */
public class MainActivity_Metacode implements Metacode<MainActivity>,
	org.brooth.jeta.eventbus.SubscriberMetacode<MainActivity>,
	org.brooth.androjeta.retain.RetainMetacode<MainActivity>, 
	org.brooth.androjeta.ui.FindViewMetacode<MainActivity>, 
	org.brooth.jeta.inject.InjectMetacode<MainActivity> {

	/**
	 * Nothing static is filled here; all injection targets the instance passed to inject.
	 */
	@Override
	public void injectStatic(MetaScope<?> scope) {	}

	@Override
	public void inject(MetaScope<?> scope, MainActivity master) {
		// Each block runs only when the scope is assignable to that scope type. A scope that
		// matches both gets both groups of fields, and one that matches neither leaves every field
		// as it was. The cast to the MetaScopeImpl type throws ClassCastException if the object is
		// not actually of that type.
		if (scope.isAssignable(com.telsaria.china.meta.ChinaAppScope.class)) {
			master.timeProvider = ((com.telsaria.china.meta.ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
		}
		if (scope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
			// These activity fields receive Class objects from getEntityClass, not instances,
			// whereas locationUtils below and timeProvider above come from getInstance.
			master.shipTerminalDetailsActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.flightDetailsActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.welcomeActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_WelcomeActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.historyItemActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.trainStationDetailsActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.bookingDetailsActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.profileDiscountListActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountListActivity_ClientAppScope_MetaProducer().getEntityClass();
			master.locationUtils = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_app_utils_LocationUtils_ClientAppScope_MetaProducer().getInstance();
			master.historyListActivityClass = ((com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_sherlock_mobile_client_ui_activities_HistoryListActivity_ClientAppScope_MetaProducer().getEntityClass();
		}
	}

	public Class<MainActivity> getMasterClass(){
		return MainActivity.class;
	}

	@Override
	public SubscriptionHandler applySubscribers(EventBus eventBus, MainActivity master) {
		// Each registration made below is added to this handler under its event class, and the
		// handler is returned so the caller holds all of them.
		final SubscriptionHandler handler = new SubscriptionHandler();
		// The observer forwards each UpdateActiveJobsEvent, unchanged, to onUpdateActiveJobEvent
		// on the master captured by this anonymous class.
		handler.add(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class, eventBus.register(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent.class, new org.brooth.jeta.observer.EventObserver<BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent>() {
			@Override
			public void onEvent(BaseSearchAddressOnMapSubscriptionService.UpdateActiveJobsEvent event) {
				master.onUpdateActiveJobEvent(event);
			}
		}, 0));

		handler.add(ClientRestAction.ReloginFailedMessage.class, eventBus.register(ClientRestAction.ReloginFailedMessage.class, new org.brooth.jeta.observer.EventObserver<ClientRestAction.ReloginFailedMessage>() {
			@Override
			public void onEvent(ClientRestAction.ReloginFailedMessage event) {
				// only messages with id 900 are delivered
				if (!new org.brooth.jeta.eventbus.IdsFilter(900).accepts(null, null, event)) {
					// A new IdsFilter is built on every delivery. A rejected message returns here,
					// so onAccountOnHoldResponse runs only for accepted ones.
					return;
				}
				master.onAccountOnHoldResponse(event);
			}
		}, 0));
		// Two subscriptions are registered, one per event class, both with the same third argument
		// to register.
		return handler;
	}

	/**
	 * The constructor stores the scope, but getInstance does not read it. Every call creates a
	 * fresh MainActivity through the no-argument constructor rather than reusing one.
	 */
	public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_MetaProducer {

		public com.telsaria.sherlock.mobile.client.meta.ClientAppScope __scope__;

		public MetaProducerImpl(com.telsaria.sherlock.mobile.client.meta.ClientAppScope scope){
			__scope__ = scope;
		}

		@Override
		public MainActivity getInstance() {
			return new MainActivity();
		}

		@Override
		public Class<? extends MainActivity> getEntityClass() {
			return MainActivity.class;
		}

		@Override
		public boolean isImplemented() {
			// Always reports true, marking this producer as available for the client app scope.
			return true;
		}
	}

	@Override
	public void applySaveRetains(MainActivity master, Bundle bundle) {
		// Every key carries the MainActivity_ prefix and must match the key read in
		// applyRestoreRetains exactly. If one side is renamed, the value comes back as the default
		// after a restore.
		bundle.putBoolean("MainActivity_monitorActiveJobsServiceInited", master.monitorActiveJobsServiceInited);
		bundle.putSerializable("MainActivity_unratedBookingSet", master.unratedBookingSet);
		bundle.putSerializable("MainActivity_dropAddress", master.dropAddress);
		bundle.putSerializable("MainActivity_activeBookings", master.activeBookings);
	}

	@Override
	public void applyRestoreRetains(MainActivity master, Bundle bundle) {
		// getBoolean yields false for a missing key, and getSerializable yields null, so restoring
		// from a bundle that applySaveRetains never filled resets the flag and leaves the three
		// object fields null.
		master.monitorActiveJobsServiceInited = bundle.getBoolean("MainActivity_monitorActiveJobsServiceInited");
		// The raw casts to HashSet and ArrayList do not check element types. A wrongly typed
		// element only fails later, when it is read from the collection.
		master.unratedBookingSet = (java.util.HashSet)bundle.getSerializable("MainActivity_unratedBookingSet");
		master.dropAddress = (com.telsaria.sherlock.mobile.client.orm.entity.Address)bundle.getSerializable("MainActivity_dropAddress");
		master.activeBookings = (java.util.ArrayList)bundle.getSerializable("MainActivity_activeBookings");
	}

	@Override
	public void applyFindViews(MainActivity master, Activity activity) {
		// Searches from the window's decor view, so ids anywhere in the activity's window
		// hierarchy are found, including the toolbar.
		applyFindViews(master, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(MainActivity master, View view) {
		// findViewById returns null for an id that is not in the hierarchy, which leaves that
		// field null. A view of another class under the id throws ClassCastException at the cast.
		master.activeBookingsCountLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_activeBookingsCountLayout);
		master.navigationView = (com.google.android.material.navigation.NavigationView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_navigationView);
		master.confirmPickupDateTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_confirmPickupDateTextView);
		master.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_drawerLayout);
		master.followYourDriverButton = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_followYourDriverButton);
		master.pickupButtonsLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.pickupButtonsLayout);
		master.activeBookingsCountTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_activeBookingsCountTextView);
		master.pickupNowLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_pickupNowLayout);
		master.pickupLaterLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_pickupLaterLayout);
		master.confirmPickupLayout = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_confirmPickupLayout);
		master.confirmPickupTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_confirmPickupTextView);
		master.confirmPickupDateImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_confirmPickupDateImageView);
		master.toolbarView = (com.telsaria.sherlock.mobile.client.ui.views.ToolbarView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.toolbar);
		master.favoriteBookingButton = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_favoriteBookingButton);
		master.favoriteAddressButton = (android.widget.LinearLayout)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.mainActivity_favoriteAddressButton);
	}
}
