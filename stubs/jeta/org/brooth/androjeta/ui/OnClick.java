// Stand-in for the Androjeta runtime annotation org.brooth.androjeta.ui.OnClick, written from the project's callers.
package org.brooth.androjeta.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method the master's OnClickMetacode sets as a click listener.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
}
