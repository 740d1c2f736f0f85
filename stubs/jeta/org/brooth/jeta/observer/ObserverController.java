// Stand-in for the Jeta runtime type org.brooth.jeta.observer.ObserverController, written from the project's callers.
package org.brooth.jeta.observer;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Registers the Observe methods of the master's class and superclasses on an observable.
 */
public class ObserverController<M> {
    private final Metasitory metasitory;
    private final M master;

    public ObserverController(Metasitory metasitory, M master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    public ObserverHandler registerObserver(Object observable) {
        return registerObserver(observable, observable.getClass());
    }

    @SuppressWarnings("unchecked")
    public ObserverHandler registerObserver(Object observable, Class<?> observableClass) {
        ObserverHandler handler = new ObserverHandler();
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Observe.class))
            handler.add(((ObserverMetacode<M>) metacode).applyObservers(master, observable, observableClass));
        return handler;
    }
}
