// Stand-in for the Jeta runtime annotation org.brooth.jeta.inject.Scope, written from the project's callers.
package org.brooth.jeta.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a scope class; its MetaScopeMetacode is found by MetaScopeController.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope {
}
