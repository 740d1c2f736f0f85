// Stand-in for the Jeta runtime type org.brooth.jeta.inject.MetaScopeController, written from the project's callers.
package org.brooth.jeta.inject;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.util.List;

/**
 * Builds the MetaScope of a scope object from the metacode of its exact class.
 */
public class MetaScopeController<S> {
    private final Metasitory metasitory;
    private final S scope;

    public MetaScopeController(Metasitory metasitory, S scope) {
        this.metasitory = metasitory;
        this.scope = scope;
    }

    @SuppressWarnings("unchecked")
    public MetaScope<S> get() {
        List<Metacode<?>> metacodes = metasitory.search(scope.getClass(), false, Scope.class);
        if (metacodes.isEmpty())
            throw new IllegalArgumentException("No scope metacode for " + scope.getClass().getName());
        return ((MetaScopeMetacode<S>) metacodes.get(0)).getMetaScope(scope);
    }
}
