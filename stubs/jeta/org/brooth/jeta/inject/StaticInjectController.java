// Stand-in for the Jeta runtime type org.brooth.jeta.inject.StaticInjectController, written from the project's callers.
package org.brooth.jeta.inject;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.lang.annotation.Annotation;

/**
 * Injects the static fields of the master class and its superclasses, superclasses first.
 */
public class StaticInjectController {
    private final Metasitory metasitory;
    private final Class<?> masterClass;
    private final Class<? extends Annotation> alias;

    public StaticInjectController(Metasitory metasitory, Class<?> masterClass, Class<? extends Annotation> alias) {
        this.metasitory = metasitory;
        this.masterClass = masterClass;
        this.alias = alias;
    }

    public void inject(MetaScope<?> scope) {
        for (Metacode<?> metacode : metasitory.search(masterClass, true, alias))
            ((InjectMetacode<?>) metacode).injectStatic(scope);
    }
}
