// Stand-in for the Jeta runtime type org.brooth.jeta.inject.MetaScope, written from the project's callers.
package org.brooth.jeta.inject;

/**
 * Wraps a scope object and hands out the producers of the entities it provides.
 */
public interface MetaScope<S> {
    /**
     * True if this meta scope answers for the given scope class.
     */
    boolean isAssignable(Class scopeClass);

    S getScope();

    /**
     * The producer for the entity class, or null if this scope has none. Implementations narrow the
     * return type to MetaProducer&lt;? extends E&gt;.
     */
    <E> MetaProducer getMetaProducer(Class<E> entityClass);
}
