/*
 * Connects a BaseToolbarActivity to an event bus, its layout and a dependency scope.
 * applySubscribers sends each CheckPolicyAgreementEvent from the bus to the activity's
 * onCheckPolicyAgreementEvent, then returns the handler that holds that registration. Both
 * applyFindViews overloads bind the toolbar; the Activity overload searches from the window's
 * decor view. inject fills the dialog manager and an activity class only when the given scope
 * matches the expected scope type.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import android.app.Activity;
import android.view.View;

import com.telsaria.china.meta.ActivityScope;
import com.telsaria.china.meta.ActivityScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class BaseToolbarActivity_Metacode
        extends Object
        implements Metacode<BaseToolbarActivity>, SubscriberMetacode<BaseToolbarActivity>, FindViewMetacode<BaseToolbarActivity>, InjectMetacode<BaseToolbarActivity> {

    @Override
    public SubscriptionHandler applySubscribers(EventBus eventBus, final BaseToolbarActivity master) {

        // Keeps each registration together with its event type, so the caller gets back in one
        // object everything this call registered.
        SubscriptionHandler __handler__ = new SubscriptionHandler();

        Class<BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent> __eventType__;
        __eventType__ = BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent.class;
        __handler__.add(__eventType__, eventBus.register(__eventType__,
            new EventObserver<BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent>() {
                @Override
                public void onEvent(BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent event) {

                    // The observer captures master, so every event it receives goes to this same
                    // activity instance.
                    master.onCheckPolicyAgreementEvent(event);

                }
            }, 0));

        return __handler__;
    }

    @Override
    public void applyFindViews(BaseToolbarActivity master, Activity activity) {
        // The decor view is the window's root, so the search covers the whole layout. If this runs
        // before the content view is set, the field stays null.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(BaseToolbarActivity master, View view) {

        // findViewById returns null when no view has this id, and a view of another type throws
        // ClassCastException at the cast.
        master.toolbar = (ToolbarView) view.findViewById(R.id.toolbar);

    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
    }

    @Override
    public void inject(MetaScope<?> scope, BaseToolbarActivity master) {
        // The isAssignable check guards the cast below; for any other scope the field keeps its
        // current value.
        if(scope.isAssignable(ActivityScope.class)) {
            master.dialogManager = ((ActivityScope_Metacode.MetaScopeImpl) scope)
                .com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer()
                .getInstance();
        }
        if(scope.isAssignable(ClientAppScope.class)) {
            master.baseActionActivityClass = ((ClientAppScope_Metacode.MetaScopeImpl) scope)
                .com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer()
                .getEntityClass();
        }
    }

    public Class<BaseToolbarActivity> getMasterClass() {
        return BaseToolbarActivity.class;
    }
}
