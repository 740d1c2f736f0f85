// Stand-in for the Jeta runtime type org.brooth.jeta.util.SingletonController, written from the project's callers.
package org.brooth.jeta.util;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.util.List;

/**
 * Looks up the SingletonMetacode of the exact master class.
 */
public class SingletonController<M> {
    private final Metasitory metasitory;
    private final Class<M> masterClass;

    public SingletonController(Metasitory metasitory, Class<M> masterClass) {
        this.metasitory = metasitory;
        this.masterClass = masterClass;
    }

    /**
     * Returns null if the class has none.
     */
    @SuppressWarnings("unchecked")
    public SingletonMetacode<M> getMetacode() {
        List<Metacode<?>> metacodes = metasitory.search(masterClass, false, Singleton.class);
        return metacodes.isEmpty() ? null : (SingletonMetacode<M>) metacodes.get(0);
    }
}
