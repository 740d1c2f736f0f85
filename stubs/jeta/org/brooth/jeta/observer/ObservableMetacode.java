// Stand-in for the Jeta runtime type org.brooth.jeta.observer.ObservableMetacode, written from the project's callers.
package org.brooth.jeta.observer;

public interface ObservableMetacode<M> {
    /**
     * Sets the master's Subject fields to their Observers lists.
     */
    void applyObservable(M master);
}
