// Stand-in for the Jeta runtime type org.brooth.jeta.util.MultitonController, written from the project's callers.
package org.brooth.jeta.util;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.util.List;

/**
 * Looks up the MultitonMetacode of the exact master class.
 */
public class MultitonController<M> {
    private final Metasitory metasitory;
    private final Class<M> masterClass;

    public MultitonController(Metasitory metasitory, Class<M> masterClass) {
        this.metasitory = metasitory;
        this.masterClass = masterClass;
    }

    /**
     * Returns null if the class has none.
     */
    @SuppressWarnings("unchecked")
    public MultitonMetacode<M> getMetacode() {
        List<Metacode<?>> metacodes = metasitory.search(masterClass, false, Multiton.class);
        return metacodes.isEmpty() ? null : (MultitonMetacode<M>) metacodes.get(0);
    }
}
