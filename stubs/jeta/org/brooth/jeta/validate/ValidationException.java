// Stand-in for the Jeta runtime type org.brooth.jeta.validate.ValidationException, written from the project's callers.
package org.brooth.jeta.validate;

public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
