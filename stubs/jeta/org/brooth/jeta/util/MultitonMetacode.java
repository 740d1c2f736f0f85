// Stand-in for the Jeta runtime type org.brooth.jeta.util.MultitonMetacode, written from the project's callers.
package org.brooth.jeta.util;

/**
 * Metacode of a Multiton master; the project only passes it on.
 */
public interface MultitonMetacode<M> {
}
