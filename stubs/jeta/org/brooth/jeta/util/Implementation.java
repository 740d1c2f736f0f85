// Stand-in for the Jeta runtime annotation org.brooth.jeta.util.Implementation, written from the project's callers.
package org.brooth.jeta.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose ImplementationMetacode offers it as an implementation of an interface.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Implementation {
}
