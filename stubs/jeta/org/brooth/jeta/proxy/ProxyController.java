// Stand-in for the Jeta runtime type org.brooth.jeta.proxy.ProxyController, written from the project's callers.
package org.brooth.jeta.proxy;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Applies the proxy metacodes of the master's class and superclasses.
 */
public class ProxyController {
    private final Metasitory metasitory;
    private final Object master;

    public ProxyController(Metasitory metasitory, Object master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public void createProxy(Object real) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Proxy.class))
            ((ProxyMetacode<Object>) metacode).applyProxy(master, real);
    }
}
