// Stand-in for the Jeta runtime type org.brooth.jeta.collector.ObjectCollectorMetacode, written from the project's callers.
package org.brooth.jeta.collector;

import org.brooth.jeta.Provider;

import java.lang.annotation.Annotation;
import java.util.List;

public interface ObjectCollectorMetacode {
    /**
     * Providers of the objects collected for the annotation, or null if the master does not collect it.
     */
    List<Provider<?>> getObjectCollection(Class<? extends Annotation> annotation);
}
