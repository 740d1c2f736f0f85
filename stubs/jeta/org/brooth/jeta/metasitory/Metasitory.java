// Stand-in for the Jeta runtime type org.brooth.jeta.metasitory.Metasitory, written from the project's callers.
package org.brooth.jeta.metasitory;

import org.brooth.jeta.Metacode;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Store of metacodes keyed by master class.
 */
public interface Metasitory {
    /**
     * Returns new metacode instances whose entry lists the given annotation.
     *
     * @param masterClass      the master class to look up, or null for every entry
     * @param withSuperclasses also look up the superclasses of masterClass; the results are then
     *                         ordered from the topmost superclass down to masterClass
     * @param annotation       the annotation the entry must list
     */
    List<Metacode<?>> search(Class<?> masterClass, boolean withSuperclasses, Class<? extends Annotation> annotation);
}
