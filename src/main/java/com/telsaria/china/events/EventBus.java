package com.telsaria.china.events;

import org.brooth.jeta.eventbus.Message;
import org.brooth.jeta.observer.EventObserver;
import org.brooth.jeta.observer.Observers;

import java.util.HashMap;
import java.util.Map;

/**
 * The application's event bus. Events are delivered synchronously on the publishing thread to the
 * observers registered for exactly the event's class (not its superclasses), higher priority first
 * and, within one priority, in registration order.
 */
public class EventBus implements org.brooth.jeta.eventbus.EventBus {

    private final Map<Class<?>, Observers<?>> observers = new HashMap<>();

    @Override
    public <E extends Message> Observers.Handler<E> register(Class<E> eventClass, EventObserver<E> observer, int priority) {
        return getObservers(eventClass, true).register(observer, priority);
    }

    /**
     * Observers registered or unregistered while the event is being delivered do not change who
     * gets this event.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends Message> void publish(E event) {
        Observers<E> list = getObservers((Class<E>) event.getClass(), false);
        if (list != null) {
            list.notify(event);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> Observers<E> getObservers(Class<E> eventClass, boolean create) {
        synchronized (observers) {
            Observers<E> list = (Observers<E>) observers.get(eventClass);
            if (list == null && create) {
                list = new Observers<>();
                observers.put(eventClass, list);
            }
            return list;
        }
    }
}
