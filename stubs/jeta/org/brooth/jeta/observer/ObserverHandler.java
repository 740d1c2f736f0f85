// Stand-in for the Jeta runtime type org.brooth.jeta.observer.ObserverHandler, written from the project's callers.
package org.brooth.jeta.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the registrations of an observer on its observables so they can be dropped together.
 */
public class ObserverHandler {
    private final List<Observers.Handler<?>> handlers = new ArrayList<>();

    public synchronized void add(Class<?> observableClass, Class<?> eventClass, Observers.Handler<?> handler) {
        handlers.add(handler);
    }

    public void add(ObserverHandler other) {
        List<Observers.Handler<?>> copy;
        synchronized (other) {
            copy = new ArrayList<>(other.handlers);
        }
        synchronized (this) {
            handlers.addAll(copy);
        }
    }

    /**
     * Unregisters every registration and returns how many were still registered.
     */
    public int unregisterAll() {
        List<Observers.Handler<?>> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
            handlers.clear();
        }
        int count = 0;
        for (Observers.Handler<?> handler : copy) {
            if (handler.unregister())
                count++;
        }
        return count;
    }
}
