// Stand-in for the Jeta runtime type org.brooth.jeta.Provider, written from the project's callers.
package org.brooth.jeta;

public interface Provider<T> {
    T get();
}
