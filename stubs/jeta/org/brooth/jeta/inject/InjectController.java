// Stand-in for the Jeta runtime type org.brooth.jeta.inject.InjectController, written from the project's callers.
package org.brooth.jeta.inject;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.lang.annotation.Annotation;

/**
 * Injects the master through the metacodes of its class and superclasses that list the alias
 * annotation, superclasses first.
 */
public class InjectController {
    private final Metasitory metasitory;
    private final Object master;
    private final Class<? extends Annotation> alias;

    public InjectController(Metasitory metasitory, Object master, Class<? extends Annotation> alias) {
        this.metasitory = metasitory;
        this.master = master;
        this.alias = alias;
    }

    @SuppressWarnings("unchecked")
    public void inject(MetaScope<?> scope) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, alias))
            ((InjectMetacode<Object>) metacode).inject(scope, master);
    }
}
