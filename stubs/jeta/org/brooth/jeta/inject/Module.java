// Stand-in for the Jeta runtime annotation org.brooth.jeta.inject.Module, written from the project's callers.
package org.brooth.jeta.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a module interface listed in a metasitory container.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Module {
}
