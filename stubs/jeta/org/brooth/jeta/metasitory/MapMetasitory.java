// Stand-in for the Jeta runtime type org.brooth.jeta.metasitory.MapMetasitory, written from the project's callers.
package org.brooth.jeta.metasitory;

import org.brooth.jeta.Metacode;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Metasitory filled from the generated "MetasitoryContainer" classes. Master classes are compared
 * by identity; a later container overrides the entries of an earlier one.
 */
public class MapMetasitory implements Metasitory {
    private final Map<Class<?>, MapMetasitoryContainer.Context> meta = new IdentityHashMap<>();

    public MapMetasitory(String metaPackage) {
        loadContainer(metaPackage);
    }

    public void loadContainer(String metaPackage) {
        String className = metaPackage + ".MetasitoryContainer";
        MapMetasitoryContainer container;
        try {
            container = (MapMetasitoryContainer) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Failed to load metasitory container " + className, e);
        }

        Map<Class<?>, MapMetasitoryContainer.Context> entries = container.get();
        synchronized (meta) {
            meta.putAll(entries);
        }
    }

    @Override
    public List<Metacode<?>> search(Class<?> masterClass, boolean withSuperclasses, Class<? extends Annotation> annotation) {
        List<MapMetasitoryContainer.Context> found = new ArrayList<>();
        synchronized (meta) {
            if (masterClass == null) {
                for (MapMetasitoryContainer.Context context : meta.values()) {
                    if (uses(context, annotation))
                        found.add(context);
                }
            } else {
                for (Class<?> c = masterClass; c != null; c = withSuperclasses ? c.getSuperclass() : null) {
                    MapMetasitoryContainer.Context context = meta.get(c);
                    // superclass entries go first, so base members are handled before the subclass ones
                    if (context != null && uses(context, annotation))
                        found.add(0, context);
                }
            }
        }

        List<Metacode<?>> result = new ArrayList<>(found.size());
        for (MapMetasitoryContainer.Context context : found)
            result.add(context.getMetacodeProvider().get());
        return result;
    }

    private static boolean uses(MapMetasitoryContainer.Context context, Class<? extends Annotation> annotation) {
        for (Class<?> a : context.getAnnotations()) {
            if (a == annotation)
                return true;
        }
        return false;
    }
}
