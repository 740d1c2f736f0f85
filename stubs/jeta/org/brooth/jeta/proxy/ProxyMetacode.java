// Stand-in for the Jeta runtime type org.brooth.jeta.proxy.ProxyMetacode, written from the project's callers.
package org.brooth.jeta.proxy;

public interface ProxyMetacode<M> {
    /**
     * Sets the master's proxy fields to proxies of the real object.
     */
    void applyProxy(M master, Object real);
}
