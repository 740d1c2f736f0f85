// Stand-in for the Jeta runtime type org.brooth.jeta.inject.MetaScopeMetacode, written from the project's callers.
package org.brooth.jeta.inject;

public interface MetaScopeMetacode<S> {
    MetaScope<S> getMetaScope(S scope);
}
