// Stand-in for the Jeta runtime annotation org.brooth.jeta.eventbus.Subscribe, written from the project's callers.
package org.brooth.jeta.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method the master's SubscriberMetacode registers on the bus.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
}
