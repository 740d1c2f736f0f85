// Stand-in for the Jeta runtime annotation org.brooth.jeta.collector.ObjectCollector, written from the project's callers.
package org.brooth.jeta.collector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose ObjectCollectorMetacode lists object providers by annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectCollector {
}
