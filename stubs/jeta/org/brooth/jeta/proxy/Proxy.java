// Stand-in for the Jeta runtime annotation org.brooth.jeta.proxy.Proxy, written from the project's callers.
package org.brooth.jeta.proxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose ProxyMetacode sets up proxies of real objects.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Proxy {
}
