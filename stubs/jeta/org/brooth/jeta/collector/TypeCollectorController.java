// Stand-in for the Jeta runtime type org.brooth.jeta.collector.TypeCollectorController, written from the project's callers.
package org.brooth.jeta.collector;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Merges the types collected by the master class and its superclasses.
 */
public class TypeCollectorController {
    private final Metasitory metasitory;
    private final Class<?> masterClass;

    public TypeCollectorController(Metasitory metasitory, Class<?> masterClass) {
        this.metasitory = metasitory;
        this.masterClass = masterClass;
    }

    /**
     * Never null; empty if nothing is collected for the annotation.
     */
    public List<Class<?>> getTypes(Class<? extends Annotation> annotation) {
        List<Class<?>> result = new ArrayList<>();
        for (Metacode<?> metacode : metasitory.search(masterClass, true, TypeCollector.class)) {
            List<Class<?>> types = ((TypeCollectorMetacode) metacode).getTypeCollection(annotation);
            if (types != null)
                result.addAll(types);
        }
        return result;
    }
}
