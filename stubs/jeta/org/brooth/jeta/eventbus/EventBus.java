// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.EventBus, written from the project's callers.
package org.brooth.jeta.eventbus;

import org.brooth.jeta.observer.EventObserver;
import org.brooth.jeta.observer.Observers;

/**
 * The bus the SubscriberMetacodes register on. The app's com.telsaria.china.events.EventBus is one.
 */
public interface EventBus {
    /**
     * Registers an observer of the exact event class; observers with a higher priority are called first.
     */
    <E extends Message> Observers.Handler<E> register(Class<E> eventClass, EventObserver<E> observer, int priority);

    <E extends Message> void publish(E event);
}
