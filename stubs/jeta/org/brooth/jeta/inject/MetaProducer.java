// Stand-in for the Jeta runtime type org.brooth.jeta.inject.MetaProducer, written from the project's callers.
package org.brooth.jeta.inject;

/**
 * Produces instances of an entity for a scope.
 */
public interface MetaProducer<E> {
    Class<? extends E> getEntityClass();

    boolean isImplemented();

    /**
     * Producers whose entity needs arguments declare only their own getInstance(args...), so this
     * one has no instance to give.
     */
    default E getInstance() {
        throw new UnsupportedOperationException(getClass().getName() + " produces instances only from arguments");
    }
}
