// Stand-in for the Androjeta runtime annotation org.brooth.androjeta.ui.FindView, written from the project's callers.
package org.brooth.androjeta.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a view field the master's FindViewMetacode looks up by its id.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FindView {
}
