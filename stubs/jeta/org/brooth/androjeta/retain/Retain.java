// Stand-in for the Androjeta runtime annotation org.brooth.androjeta.retain.Retain, written from the project's callers.
package org.brooth.androjeta.retain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field the master's RetainMetacode saves to and restores from a Bundle.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Retain {
}
