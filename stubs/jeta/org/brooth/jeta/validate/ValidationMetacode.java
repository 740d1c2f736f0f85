// Stand-in for the Jeta runtime type org.brooth.jeta.validate.ValidationMetacode, written from the project's callers.
package org.brooth.jeta.validate;

import java.util.List;

public interface ValidationMetacode<M> {
    /**
     * Checks the master's fields and returns the error messages; empty if it is valid.
     */
    List<String> applyValidation(M master);
}
