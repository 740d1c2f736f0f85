// Stand-in for the Jeta runtime annotation org.brooth.jeta.validate.Validate, written from the project's callers.
package org.brooth.jeta.validate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose ValidationMetacode checks its fields.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Validate {
}
