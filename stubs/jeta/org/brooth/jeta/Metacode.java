// Stand-in for the Jeta runtime type org.brooth.jeta.Metacode, written from the project's callers.
package org.brooth.jeta;

/**
 * Generated companion of a master class. Every _Metacode implements it.
 */
public interface Metacode<M> {
    Class<M> getMasterClass();
}
