// Stand-in for the Jeta runtime type org.brooth.jeta.Lazy, written from the project's callers.
package org.brooth.jeta;

/**
 * Creates its value on the first get(). release() returns the current value and forgets it.
 */
public interface Lazy<T> {
    T get();

    T release();

    boolean isPresent();
}
