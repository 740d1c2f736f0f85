/*
 * Wires a FatalErrorHandlerFragment into the event bus and the app scope. applySubscribers
 * registers one observer that forwards every FatalErrorEvent on the bus to the fragment's
 * onFatalErrorEvent. It returns a SubscriptionHandler that holds that registration under the event
 * class. inject fills the prefs field with the SharedPreferences produced by a ChinaAppScope.
 */
package com.telsaria.china.ui.fragments;

import com.telsaria.china.app.ChinaExceptionHandler;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.EventBus;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.observer.EventObserver;

public class FatalErrorHandlerFragment_Metacode
    implements Metacode<FatalErrorHandlerFragment>, SubscriberMetacode<FatalErrorHandlerFragment>, InjectMetacode<FatalErrorHandlerFragment>
{
  public Class<FatalErrorHandlerFragment> getMasterClass() {
    return FatalErrorHandlerFragment.class;
  }

  /**
   * The master parameter is final so that the anonymous observer can use it, which means the
   * observer keeps a reference to the fragment.
   */
  public SubscriptionHandler applySubscribers(EventBus eventBus, final FatalErrorHandlerFragment master) {
    SubscriptionHandler subscriptionHandler = new SubscriptionHandler();

    subscriptionHandler.add(ChinaExceptionHandler.FatalErrorEvent.class, eventBus.register(ChinaExceptionHandler.FatalErrorEvent.class, new EventObserver<ChinaExceptionHandler.FatalErrorEvent>(){
      public void onEvent(ChinaExceptionHandler.FatalErrorEvent event) {
        master.onFatalErrorEvent(event);
      }
    }, 0));
    return subscriptionHandler;
  }

  public void inject(MetaScope<?> scope, FatalErrorHandlerFragment master) {
    // Only a ChinaAppScope supplies prefs; any other scope leaves the field as it was.
    if(scope.isAssignable(ChinaAppScope.class)) {
      ChinaAppScope_Metacode.MetaScopeImpl<?> mscope = (ChinaAppScope_Metacode.MetaScopeImpl)scope;
      master.prefs = (android.content.SharedPreferences) mscope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
    }
  }

  public void injectStatic(MetaScope<?> scope) {
  }
}
