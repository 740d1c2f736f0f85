/*
 * Connects a BookingDetailsActivity to the jeta framework. It subscribes the activity to job-offer
 * check events on an event bus and saves and restores its retained context through a Bundle. It
 * binds five layout views to fields and fills service and activity-class fields from whichever app
 * scopes the given MetaScope matches. The nested MetaProducerImpl lets ClientAppScope create the
 * activity or report its class. The Bundle key used when saving must stay identical to the one
 * read when restoring, and views can only be found once the activity's layout is in its window.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.actions.context.InitBookingDataForCustomerAction;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BookingDetailsSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class BookingDetailsActivity_Metacode implements Metacode<BookingDetailsActivity>, SubscriberMetacode<BookingDetailsActivity>, RetainMetacode<BookingDetailsActivity>, FindViewMetacode<BookingDetailsActivity>, InjectMetacode<BookingDetailsActivity> {


    @Override
    public SubscriptionHandler applySubscribers(EventBus eventBus, final BookingDetailsActivity o) {
        SubscriptionHandler handler = new SubscriptionHandler();
		// Registers an anonymous observer for CheckJobOfferEvent that forwards each event straight
		// to the activity's onCheckJobOfferEvent, passing 0 as the third argument, and records the
		// registration in the handler under the same event class so the caller holds it.
		handler.add(BookingDetailsSubscriptionService.CheckJobOfferEvent.class, eventBus.register(BookingDetailsSubscriptionService.CheckJobOfferEvent.class, new EventObserver<BookingDetailsSubscriptionService.CheckJobOfferEvent>() {
            @Override
            public void onEvent(BookingDetailsSubscriptionService.CheckJobOfferEvent event) {
                o.onCheckJobOfferEvent(event);
            }
        }, 0));
        return handler;
    }

    @Override
    public void applySaveRetains(BookingDetailsActivity o, Bundle state) {
		// Stores the whole retainContext under a key prefixed with the activity name;
		// applyRestoreRetains must read this exact key, and the value only survives if it is
		// Serializable.
		state.putSerializable("BookingDetailsActivity_retainContext", o.retainContext);
    }

    @Override
    public void applyRestoreRetains(BookingDetailsActivity o, Bundle state) {
		// If the Bundle has no entry under this key, getSerializable returns null and
		// retainContext becomes null; an entry of another type makes the cast throw
		// ClassCastException.
		o.retainContext = (BookingDetailsActivity.RetainContext) state.getSerializable("BookingDetailsActivity_retainContext");
    }

    @Override
    public void applyFindViews(BookingDetailsActivity o, Activity activity) {
        // Searches from the window's decor view, so every view attached to the activity's window
        // can be found, not only those inside the content layout.
        applyFindViews(o, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BookingDetailsActivity o, View view) {
		// Each lookup yields null when the id is absent from the hierarchy, leaving that field
		// null, while a view of a different class than the cast throws ClassCastException.
		o.journeyTimeTextView = (CustomerTypeTextView) view.findViewById(R.id.bookingDetailsActivity_journeyTimeTextView);
		o.confirmButtonTextView = (CustomerTypeTextView) view.findViewById(R.id.bookingDetailsActivity_confirmButtonTextView);
		o.slidingLayout = (SlidingUpPanelLayout) view.findViewById(R.id.bookingDetailsActivity_slidingLayout);
		o.confirmButton = (RelativeLayout) view.findViewById(R.id.bookingDetailsActivity_confirmButton);
		o.confirmButtonLoadingView = (FrameLayout) view.findViewById(R.id.bookingDetailsActivity_confirmButtonLoadingView);

    }

    @Override
    public void injectStatic(MetaScope<?> metaScope) {

    }

    @Override
    public void inject(MetaScope<?> metaScope, BookingDetailsActivity o) {
        // The two scope checks are independent, so a scope assignable to both ChinaAppScope and
        // ClientAppScope fills both groups of fields; each cast throws if the scope passes the
        // check but is another implementation.
        if (metaScope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl scope = (ChinaAppScope_Metacode.MetaScopeImpl) metaScope;
			o.prefs = scope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
			o.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
			o.timeProvider = scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
			o.jsonManager = scope.com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl) metaScope;
			// These fields receive Class objects from getEntityClass, not activity instances.
			o.caymanRedirectActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_CaymanRedirectActivity_ClientAppScope_MetaProducer().getEntityClass ();
			o.flightDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_FlightDetailsActivity_ClientAppScope_MetaProducer().getEntityClass ();
			o.trainStationDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_ClientAppScope_MetaProducer().getEntityClass ();
			// The factory captures the scope and defers creation: every call to
			// getInitBookingDataForCustomerAction asks the producer for an action built from the
			// job context, customer type and map given at that moment.
			o.factory = new BookingDetailsActivity.MetaFactory() {
				@Override
				public InitBookingDataForCustomerAction getInitBookingDataForCustomerAction(JobContext context, CustomerType type, HashMap<CustomerType, String> map ) {
		    		return scope.com_telsaria_sherlock_mobile_client_actions_context_InitBookingDataForCustomerAction_ClientAppScope_MetaProducer().getInstance(context, type, map);
		    	}
			};
			o.shipTerminalDetailsActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_ShipTerminalDetailsActivity_ClientAppScope_MetaProducer().getEntityClass ();
			o.mainActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_MainActivity_ClientAppScope_MetaProducer().getEntityClass ();
			// The field named searchAddressActivityClass is filled with the class of
			// SelectAddressActivity.
			o.searchAddressActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_SelectAddressActivity_ClientAppScope_MetaProducer().getEntityClass ();
			o.redirectActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_RedirectActivity_ClientAppScope_MetaProducer().getEntityClass ();
			o.deliveryActivity = scope.com_telsaria_sherlock_mobile_client_ui_activities_DeliveryActivity_ClientAppScope_MetaProducer().getEntityClass ();
		}
    }

    @Override
    public java.lang.Class<BookingDetailsActivity> getMasterClass() {
        return BookingDetailsActivity.class;
    }

    /**
     * Lets ClientAppScope create the activity or hand out its class, and keeps the scope it was
     * constructed with.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_BookingDetailsActivity_MetaProducer {

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        @Override
        public BookingDetailsActivity getInstance() {
                    // Builds a new activity on every call; nothing here runs inject or view
                    // binding on it.
                    return new BookingDetailsActivity();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        
        @Override
        public Class<? extends BookingDetailsActivity> getEntityClass() {
            return BookingDetailsActivity.class;
        }

        public ClientAppScope __scope__;
    }
}
