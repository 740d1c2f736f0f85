/*
 * Connects a HistoryItemActivity to an event bus, its layout and two dependency scopes.
 * applySubscribers registers three observers, one each for job updates, job update failures and
 * driver positions, and each forwards its event to a handler method on the activity. It returns a
 * SubscriptionHandler that records each registration under its event class, so the caller can
 * remove them later. applyFindViews assigns sixteen views by resource id. inject fills fields from
 * ChinaAppScope and from ClientAppScope in two independent checks. MetaProducerImpl builds new
 * instances for ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.HistoryItemActivitySubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.DriverInfoLayout;
import com.telsaria.sherlock.mobile.client.ui.views.FullscreenProgressLayout;
import com.telsaria.sherlock.mobile.client.ui.views.delivery.HistoryToolbarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class HistoryItemActivity_Metacode implements Metacode<HistoryItemActivity>, SubscriberMetacode<HistoryItemActivity>, FindViewMetacode<HistoryItemActivity>, InjectMetacode<HistoryItemActivity> {

/**
 * master is final so the anonymous observers can capture it. Each observer keeps a reference to
 * the activity until its registration, held in the returned handler, is removed.
 */
public SubscriptionHandler applySubscribers(EventBus eventBus, final HistoryItemActivity master) {
// The observer does no filtering or threading of its own. Every JobUpdatedEvent delivered by the
// bus goes straight to onJobUpdatedEvent.
final EventObserver $1 = new EventObserver<HistoryItemActivitySubscriptionService.JobUpdatedEvent>() {
public void onEvent(HistoryItemActivitySubscriptionService.JobUpdatedEvent event) {
master.onJobUpdatedEvent(event);
}

};
final EventObserver $2 = new EventObserver<HistoryItemActivitySubscriptionService.JobUpdateFailedEvent>() {
public void onEvent(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent event) {
master.onJobUpdateFailedEvent(event);
}

};
// Driver position events are routed to onReceivedDriverPosition. That method's name lacks the
// Event suffix used by the other two handlers.
final EventObserver $3 = new EventObserver<HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent>() {
public void onEvent(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent event) {
master.onReceivedDriverPosition(event);
}

};
// The handler collects every registration made below. Returning it is the only way the caller can
// reach them afterwards.
SubscriptionHandler handler = new SubscriptionHandler();
// All three registrations pass the same third argument, 0, so none of these observers is set apart
// from the others by that value.
handler.add(HistoryItemActivitySubscriptionService.JobUpdatedEvent.class, eventBus.register(HistoryItemActivitySubscriptionService.JobUpdatedEvent.class, $1, 0));
handler.add(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent.class, eventBus.register(HistoryItemActivitySubscriptionService.JobUpdateFailedEvent.class, $2, 0));
handler.add(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent.class, eventBus.register(HistoryItemActivitySubscriptionService.ReceivedDriverPositionEvent.class, $3, 0));
return handler;
}


public void applyFindViews(HistoryItemActivity master, Activity target) {
applyFindViews(master, target.getWindow().getDecorView());
}

public void applyFindViews(HistoryItemActivity master, View target) {
// This id and R.id.map_fragment lack the historyItemActivity_ prefix used by the other ids. If the
// window holds more than one view with such an id, findViewById returns the first one it finds.
master.toolbarView = (HistoryToolbarView) target.findViewById(R.id.toolbar);
master.jobDateMessageTextView = (TextView) target.findViewById(R.id.historyItemActivity_jobDateMessageTextView);
master.arrivalTextView = (TextView) target.findViewById(R.id.historyItemActivity_arrivalTextView);
master.showPassengerLocationIcon = (AppCompatImageView) target.findViewById(R.id.historyItemActivity_showPassengerLocationIcon);
master.scrollView = (ScrollView) target.findViewById(R.id.historyItemActivity_scrollView);
master.slidingLayout = (SlidingUpPanelLayout) target.findViewById(R.id.historyItemActivity_slidingLayout);
master.mainLayout = (RelativeLayout) target.findViewById(R.id.historyItemActivity_mainLayout);
master.driverLayoutCardView = (CardView) target.findViewById(R.id.historyItemActivity_driverLayoutCardView);
master.showPassengerLocationDetailsLayout = (RelativeLayout) target.findViewById(R.id.historyItemActivity_showPassengerLocationDetailsLayout);
master.showPassengerLocationTitle = (AppCompatTextView) target.findViewById(R.id.historyItemActivity_showPassengerLocationTitle);
master.showPassengerLocationLayout = (CardView) target.findViewById(R.id.historyItemActivity_showPassengerLocationLayout);
// The map container is bound as a plain FrameLayout. Only the container is looked up here, not any
// fragment inside it.
master.mapFragmentContainer = (FrameLayout) target.findViewById(R.id.map_fragment);
master.driverInfoLayout = (DriverInfoLayout) target.findViewById(R.id.historyItemActivity_driverInfoLayout);
master.actionButtonLayout = (LinearLayout) target.findViewById(R.id.historyItemActivity_actionButtonLayout);
master.fullscreenProgressLayout = (FullscreenProgressLayout) target.findViewById(R.id.historyItemActivity_fullscreenProgressLayout);
// A missing id leaves its field null, and a view of the wrong type throws ClassCastException at
// its cast.
master.actionMenuButton = (ImageView) target.findViewById(R.id.historyItemActivity_actionMenuButton);
}




/**
 * Has no body, so nothing static is injected.
 */
public void injectStatic(MetaScope<?> scope) {
}

public void inject(MetaScope<?> scope, HistoryItemActivity target) {
 // This check and the ClientAppScope check below are separate if statements, not an else chain. A
 // scope assignable to both sets all six fields, and a scope assignable to neither sets none.
 if (scope.isAssignable(ChinaAppScope.class)) { 
ChinaAppScope_Metacode.MetaScopeImpl<?> metaTypedScope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) scope;
target.actionExecutor = metaTypedScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
// bus is filled from the scope's producer. It is a separate field from the EventBus passed to
// applySubscribers.
target.bus = metaTypedScope.com_telsaria_china_events_EventBus_ChinaAppScope_MetaProducer().getInstance();
target.timeProvider = metaTypedScope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
target.prefs = metaTypedScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
}
// When the scope is a ClientAppScope, only storageBean and getDirectionDataAction are set. The
// four ChinaAppScope fields depend solely on the check above.
if (scope.isAssignable(ClientAppScope.class)) { 
ClientAppScope_Metacode.MetaScopeImpl<?> metaTypedScope = (ClientAppScope_Metacode.MetaScopeImpl<?>) scope;
target.storageBean = metaTypedScope.com_telsaria_sherlock_mobile_client_app_utils_StorageBean_ClientAppScope_MetaProducer().getInstance();
target.getDirectionDataAction = metaTypedScope.com_telsaria_sherlock_mobile_client_actions_map_GetDirectionDataAction_ClientAppScope_MetaProducer().getInstance();
}
}

public Class<HistoryItemActivity> getMasterClass() {
return HistoryItemActivity.class;
}
/**
 * Creates activities through the no-argument constructor. The scope is kept in __scope__, but
 * getInstance does not read it.
 */
public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_HistoryItemActivity_MetaProducer {
public MetaProducerImpl(ClientAppScope scope) {
this.__scope__ = scope;
}
public ClientAppScope __scope__;

public HistoryItemActivity getInstance() {
return new HistoryItemActivity();
}

public Class<? extends HistoryItemActivity> getEntityClass() {
return HistoryItemActivity.class;
}

public boolean isImplemented() {
return true;
}

}
}
