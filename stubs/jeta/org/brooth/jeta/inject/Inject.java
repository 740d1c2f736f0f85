// Stand-in for the Jeta runtime annotation org.brooth.jeta.inject.Inject, written from the project's callers.
package org.brooth.jeta.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field filled by the master's InjectMetacode.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
}
