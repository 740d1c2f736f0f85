// Stand-in for the Jeta runtime annotation org.brooth.jeta.observer.Subject, written from the project's callers.
package org.brooth.jeta.observer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an Observers field the master's ObservableMetacode fills.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subject {
}
