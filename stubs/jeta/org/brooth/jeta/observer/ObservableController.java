// Stand-in for the Jeta runtime type org.brooth.jeta.observer.ObservableController, written from the project's callers.
package org.brooth.jeta.observer;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Fills the Subject fields of the master's class and superclasses.
 */
public class ObservableController<M> {
    private final Metasitory metasitory;
    private final M master;

    public ObservableController(Metasitory metasitory, M master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public void createObservable() {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Subject.class))
            ((ObservableMetacode<M>) metacode).applyObservable(master);
    }
}
