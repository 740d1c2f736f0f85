// Stand-in for the Jeta runtime type org.brooth.jeta.observer.EventObserver, written from the project's callers.
package org.brooth.jeta.observer;

public interface EventObserver<E> {
    void onEvent(E event);
}
