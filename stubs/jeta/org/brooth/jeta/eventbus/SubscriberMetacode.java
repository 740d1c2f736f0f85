// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.SubscriberMetacode, written from the project's callers.
package org.brooth.jeta.eventbus;

public interface SubscriberMetacode<M> {
    SubscriptionHandler applySubscribers(EventBus bus, M master);
}
