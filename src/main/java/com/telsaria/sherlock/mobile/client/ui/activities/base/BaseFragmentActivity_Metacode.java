/*
 * Injects a dialog manager from an ActivityScope and an activity class from a ClientAppScope into
 * BaseFragmentActivity, and subscribes the activity to one event type on a Jeta EventBus. It has
 * no retained state and no view bindings, so only inject and applySubscribers do work.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.base;

import com.telsaria.china.meta.ActivityScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class BaseFragmentActivity_Metacode implements Metacode<BaseFragmentActivity>,
        SubscriberMetacode<BaseFragmentActivity>, InjectMetacode<BaseFragmentActivity> {
    public Class<BaseFragmentActivity> getMasterClass() {return BaseFragmentActivity.class;}

    public void injectStatic(MetaScope<?> metaScope) {
    }

    public void inject(MetaScope<?> metaScope, BaseFragmentActivity __instance) {
        // This block checks ActivityScope, not ChinaAppScope, so dialogManager is filled only by a
        // scope assignable to ActivityScope; a ClientAppScope alone sets just
        // baseActionActivityClass.
        if (metaScope.isAssignable(com.telsaria.china.meta.ActivityScope.class)) {
            ActivityScope_Metacode.MetaScopeImpl scope = (ActivityScope_Metacode.MetaScopeImpl)metaScope;
            __instance.dialogManager = (com.telsaria.china.ui.dialogs.DialogManager)scope.com_telsaria_china_ui_dialogs_DialogManager_ActivityScope_MetaProducer().getInstance();
        }
        if (metaScope.isAssignable(com.telsaria.sherlock.mobile.client.meta.ClientAppScope.class)) {
            ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)metaScope;
            __instance.baseActionActivityClass = scope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Registers one observer that forwards each CheckPolicyAgreementEvent to the instance's
     * onCheckPolicyAgreementEvent, and returns a new handler holding that registration keyed by
     * the event class. The caller needs to keep the handler, since it is the only thing this
     * method returns that refers to the registration.
     */
    public SubscriptionHandler applySubscribers(EventBus eventBus, BaseFragmentActivity __instance) {
        SubscriptionHandler handler = new SubscriptionHandler();
        // The final local lets the anonymous observer capture the instance, so the observer keeps
        // the activity reachable for as long as the observer itself is referenced.
        final BaseFragmentActivity master = __instance;
        // A raw Class is passed to register, while the handler key repeats the same typed class
        // literal.
        Class eventClass = com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent.class;
        handler.add(com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent.class, eventBus.register(eventClass, new EventObserver<com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent>() {
            public void onEvent(com.telsaria.sherlock.mobile.client.services.BaseSearchAddressOnMapSubscriptionService.CheckPolicyAgreementEvent event) {
                master.onCheckPolicyAgreementEvent(event);
            }
        }, 0));
        return handler;
    }
}
