// Stand-in for the Jeta runtime type org.brooth.jeta.util.SingletonMetacode, written from the project's callers.
package org.brooth.jeta.util;

/**
 * Metacode of a Singleton master; the project only passes it on.
 */
public interface SingletonMetacode<M> {
}
