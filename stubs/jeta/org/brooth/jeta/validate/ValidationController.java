// Stand-in for the Jeta runtime type org.brooth.jeta.validate.ValidationController, written from the project's callers.
package org.brooth.jeta.validate;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates the master through the validation metacodes of its class and superclasses.
 */
public class ValidationController {
    private final Metasitory metasitory;
    private final Object master;

    public ValidationController(Metasitory metasitory, Object master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    public void validate() throws ValidationException {
        List<String> errors = validateSafe();
        if (!errors.isEmpty())
            throw new ValidationException(String.join("\n", errors));
    }

    /**
     * Returns all error messages; empty if the master is valid.
     */
    @SuppressWarnings("unchecked")
    public List<String> validateSafe() {
        List<String> errors = new ArrayList<>();
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Validate.class))
            errors.addAll(((ValidationMetacode<Object>) metacode).applyValidation(master));
        return errors;
    }
}
