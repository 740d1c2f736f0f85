// Stand-in for the Jeta runtime annotation org.brooth.jeta.util.Multiton, written from the project's callers.
package org.brooth.jeta.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose MultitonMetacode MultitonController returns.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Multiton {
}
