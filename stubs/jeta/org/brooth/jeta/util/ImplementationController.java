// Stand-in for the Jeta runtime type org.brooth.jeta.util.ImplementationController, written from the project's callers.
package org.brooth.jeta.util;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Picks the implementation of an interface with the highest priority.
 */
public class ImplementationController<I> {
    private final Metasitory metasitory;
    private final Class<I> of;

    public ImplementationController(Metasitory metasitory, Class<I> of) {
        this.metasitory = metasitory;
        this.of = of;
    }

    /**
     * Returns null if nothing implements the interface.
     */
    @SuppressWarnings("unchecked")
    public I getImplementation() {
        ImplementationMetacode<I> best = null;
        for (Metacode<?> metacode : metasitory.search(null, false, Implementation.class)) {
            ImplementationMetacode<?> candidate = (ImplementationMetacode<?>) metacode;
            if (candidate.getImplementationOf() == of
                    && (best == null || candidate.getImplementationPriority() > best.getImplementationPriority()))
                best = (ImplementationMetacode<I>) candidate;
        }
        return best == null ? null : best.getImplementation();
    }
}
