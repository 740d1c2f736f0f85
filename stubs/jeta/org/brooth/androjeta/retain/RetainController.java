// Stand-in for the Androjeta runtime type org.brooth.androjeta.retain.RetainController, written from the project's callers.
package org.brooth.androjeta.retain;

import android.os.Bundle;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Saves and restores the Retain fields of the master's class and superclasses.
 */
public class RetainController {
    private final Metasitory metasitory;
    private final Object master;

    public RetainController(Metasitory metasitory, Object master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public void save(Bundle outState) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Retain.class))
            ((RetainMetacode<Object>) metacode).applySaveRetains(master, outState);
    }

    @SuppressWarnings("unchecked")
    public void restore(Bundle savedState) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Retain.class))
            ((RetainMetacode<Object>) metacode).applyRestoreRetains(master, savedState);
    }
}
