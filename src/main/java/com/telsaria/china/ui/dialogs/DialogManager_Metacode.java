/*
 * Connects a DialogManager to two event sources and supplies a producer for it. applySubscribers
 * registers one bus subscriber for ActivityLifecycleEvent; it runs each event through an
 * ActivityLifecycleEvent.Filter before calling onActivityLifecycleEvent. applyObservers hooks
 * onCloseScopeEvent to the close events of an ActivityScope target. MetaProducerImpl holds an
 * ActivityScope and builds a DialogManager with it.
 */
package com.telsaria.china.ui.dialogs;

import com.telsaria.china.meta.ActivityScope;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.eventbus.SubscriberMetacode;
import org.brooth.jeta.eventbus.SubscriptionHandler;
import org.brooth.jeta.observer.EventObserver;
import org.brooth.jeta.observer.ObserverHandler;
import org.brooth.jeta.observer.ObserverMetacode;

public class DialogManager_Metacode implements Metacode<com.telsaria.china.ui.dialogs.DialogManager>, SubscriberMetacode<com.telsaria.china.ui.dialogs.DialogManager>, ObserverMetacode<com.telsaria.china.ui.dialogs.DialogManager> {

public SubscriptionHandler applySubscribers(org.brooth.jeta.eventbus.EventBus bus, final com.telsaria.china.ui.dialogs.DialogManager master) {
// Collects the single registration made below, keyed by ActivityLifecycleEvent, and returns it to
// the caller.
SubscriptionHandler handler = new SubscriptionHandler();
  {
  EventObserver<com.telsaria.china.ui.activities.ActivityLifecycleEvent> subscriber = new EventObserver<com.telsaria.china.ui.activities.ActivityLifecycleEvent>() {
  public void onEvent(final com.telsaria.china.ui.activities.ActivityLifecycleEvent event) {
  // A new Filter is built for each event and asked whether this master accepts it under the method
  // name onActivityLifecycleEvent. On rejection, the event is dropped without any call to master.
  if(!new com.telsaria.china.ui.activities.ActivityLifecycleEvent.Filter().accepts(master, "onActivityLifecycleEvent", event))
  return;
  master.onActivityLifecycleEvent(event);
  }

  };
  Class c = com.telsaria.china.ui.activities.ActivityLifecycleEvent.class;
  handler.add(com.telsaria.china.ui.activities.ActivityLifecycleEvent.class, bus.register(c, subscriber, 0));
  }
  return handler;
}


public ObserverHandler applyObservers(final com.telsaria.china.ui.dialogs.DialogManager master, Object target, final Class observedClass) {
ObserverHandler handler = new ObserverHandler();
// This is reference equality, so a subclass passed as observedClass registers nothing and the
// returned handler stays empty. When it matches, target must be an ActivityScope or the cast
// throws.
if(com.telsaria.china.meta.ActivityScope.class == observedClass) {
handler.add(com.telsaria.china.meta.ActivityScope.class, com.telsaria.china.meta.ActivityScope.CloseEvent.class, com.telsaria.china.meta.ActivityScope_Metacode.getComTelsariaChinaMetaActivityScopeCloseEventObservers(((com.telsaria.china.meta.ActivityScope)target)).register(new EventObserver<ActivityScope.CloseEvent>() {
public void onEvent(final com.telsaria.china.meta.ActivityScope.CloseEvent event) {
master.onCloseScopeEvent(event);
}
}));
}
return handler;
}


  public Class<com.telsaria.china.ui.dialogs.DialogManager> getMasterClass() {
    return com.telsaria.china.ui.dialogs.DialogManager.class;
  }

  public static class MetaProducerImpl implements com.telsaria.china.meta.ActivityScope_Metacode.com_telsaria_china_ui_dialogs_DialogManager_MetaProducer {
    public com.telsaria.china.meta.ActivityScope __scope__;

    public MetaProducerImpl(com.telsaria.china.meta.ActivityScope __scope__) {
      this.__scope__ = __scope__;
    }

    /**
     * Each call builds a separate DialogManager bound to the stored scope. No instance is cached.
     */
    public com.telsaria.china.ui.dialogs.DialogManager getInstance() {
      return new com.telsaria.china.ui.dialogs.DialogManager(__scope__);
    }

    public Class<? extends com.telsaria.china.ui.dialogs.DialogManager> getEntityClass() {
      return com.telsaria.china.ui.dialogs.DialogManager.class;
    } 
    
    @Override 
    public boolean isImplemented() {
      return true;
    }
  }
}
