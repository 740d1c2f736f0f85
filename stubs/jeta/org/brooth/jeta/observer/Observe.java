// Stand-in for the Jeta runtime annotation org.brooth.jeta.observer.Observe, written from the project's callers.
package org.brooth.jeta.observer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method the master's ObserverMetacode registers on an observable.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Observe {
}
