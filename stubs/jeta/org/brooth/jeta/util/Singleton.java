// Stand-in for the Jeta runtime annotation org.brooth.jeta.util.Singleton, written from the project's callers.
package org.brooth.jeta.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose SingletonMetacode SingletonController returns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {
}
