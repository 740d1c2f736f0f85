// Stand-in for the Jeta runtime type org.brooth.jeta.collector.ObjectCollectorController, written from the project's callers.
package org.brooth.jeta.collector;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.metasitory.Metasitory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Merges the object providers collected by the master class and its superclasses.
 */
public class ObjectCollectorController {
    private final Metasitory metasitory;
    private final Class<?> masterClass;

    public ObjectCollectorController(Metasitory metasitory, Class<?> masterClass) {
        this.metasitory = metasitory;
        this.masterClass = masterClass;
    }

    /**
     * Never null; empty if nothing is collected for the annotation.
     */
    public List<Provider<?>> getObjects(Class<? extends Annotation> annotation) {
        List<Provider<?>> result = new ArrayList<>();
        for (Metacode<?> metacode : metasitory.search(masterClass, true, ObjectCollector.class)) {
            List<Provider<?>> objects = ((ObjectCollectorMetacode) metacode).getObjectCollection(annotation);
            if (objects != null)
                result.addAll(objects);
        }
        return result;
    }
}
