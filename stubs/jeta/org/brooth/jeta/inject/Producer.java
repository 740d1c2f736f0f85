// Stand-in for the Jeta runtime annotation org.brooth.jeta.inject.Producer, written from the project's callers.
package org.brooth.jeta.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose instances a scope produces through a MetaProducer.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Producer {
}
