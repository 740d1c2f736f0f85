// Stand-in for the Jeta runtime type org.brooth.jeta.collector.TypeCollectorMetacode, written from the project's callers.
package org.brooth.jeta.collector;

import java.lang.annotation.Annotation;
import java.util.List;

public interface TypeCollectorMetacode {
    /**
     * The types collected for the annotation, or null if the master does not collect it.
     */
    List<Class<?>> getTypeCollection(Class<? extends Annotation> annotation);
}
