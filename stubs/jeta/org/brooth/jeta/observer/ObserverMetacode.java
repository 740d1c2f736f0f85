// Stand-in for the Jeta runtime type org.brooth.jeta.observer.ObserverMetacode, written from the project's callers.
package org.brooth.jeta.observer;

public interface ObserverMetacode<M> {
    /**
     * Registers the master's Observe methods on the observable, seen as observableClass.
     */
    ObserverHandler applyObservers(M master, Object observable, Class observableClass);
}
