// Stand-in for the Jeta runtime type org.brooth.jeta.metasitory.MapMetasitoryContainer, written from the project's callers.
package org.brooth.jeta.metasitory;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;

import java.util.Map;

/**
 * Implemented by the generated "MetasitoryContainer" class of a package. MapMetasitory creates it
 * by reflection through its public no-arg constructor.
 */
public interface MapMetasitoryContainer {
    Map<Class<?>, Context> get();

    /**
     * One entry: the master class, the provider of its metacode and the annotations the master uses.
     */
    final class Context {
        private final Class<?> masterClass;
        private final Provider<? extends Metacode<?>> metacodeProvider;
        private final Class<?>[] annotations;

        public Context(Class<?> masterClass, Provider<? extends Metacode<?>> metacodeProvider, Class<?>[] annotations) {
            this.masterClass = masterClass;
            this.metacodeProvider = metacodeProvider;
            this.annotations = annotations;
        }

        public Class<?> getMasterClass() {
            return masterClass;
        }

        public Provider<? extends Metacode<?>> getMetacodeProvider() {
            return metacodeProvider;
        }

        public Class<?>[] getAnnotations() {
            return annotations;
        }
    }
}
