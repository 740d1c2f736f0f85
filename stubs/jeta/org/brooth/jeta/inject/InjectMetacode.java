// Stand-in for the Jeta runtime type org.brooth.jeta.inject.InjectMetacode, written from the project's callers.
package org.brooth.jeta.inject;

public interface InjectMetacode<M> {
    void inject(MetaScope<?> scope, M master);

    void injectStatic(MetaScope<?> scope);
}
