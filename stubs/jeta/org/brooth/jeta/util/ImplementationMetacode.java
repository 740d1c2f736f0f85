// Stand-in for the Jeta runtime type org.brooth.jeta.util.ImplementationMetacode, written from the project's callers.
package org.brooth.jeta.util;

public interface ImplementationMetacode<I> {
    I getImplementation();

    Class<I> getImplementationOf();

    int getImplementationPriority();
}
