// Stand-in for the Jeta runtime type org.brooth.jeta.observer.Observers, written from the project's callers.
package org.brooth.jeta.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer list of one event type. Observers are called on the notifying thread, higher priority
 * first and, within one priority, in registration order.
 */
public class Observers<E> {
    private final List<Handler<E>> handlers = new ArrayList<>();

    public Handler<E> register(EventObserver<E> observer) {
        return register(observer, 0);
    }

    public Handler<E> register(EventObserver<E> observer, int priority) {
        Handler<E> handler = new Handler<>(this, observer, priority);
        synchronized (handlers) {
            int i = 0;
            while (i < handlers.size() && handlers.get(i).priority >= priority)
                i++;
            handlers.add(i, handler);
        }
        return handler;
    }

    /**
     * Calls every observer registered when the call starts and returns how many were called.
     */
    public int notify(E event) {
        List<Handler<E>> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        return notify(copy, event);
    }

    /**
     * Like notify, but unregisters all observers first.
     */
    public int notifyAndClear(E event) {
        List<Handler<E>> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
            handlers.clear();
        }
        return notify(copy, event);
    }

    private int notify(List<Handler<E>> copy, E event) {
        for (Handler<E> handler : copy)
            handler.observer.onEvent(event);
        return copy.size();
    }

    /**
     * One registration; unregister() removes it from its Observers.
     */
    public static final class Handler<E> {
        private final Observers<E> observers;
        private final EventObserver<E> observer;
        private final int priority;

        private Handler(Observers<E> observers, EventObserver<E> observer, int priority) {
            this.observers = observers;
            this.observer = observer;
            this.priority = priority;
        }

        /**
         * Returns false if it was no longer registered.
         */
        public boolean unregister() {
            synchronized (observers.handlers) {
                return observers.handlers.remove(this);
            }
        }
    }
}
