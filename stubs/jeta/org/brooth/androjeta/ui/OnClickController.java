// Stand-in for the Androjeta runtime type org.brooth.androjeta.ui.OnClickController, written from the project's callers.
package org.brooth.androjeta.ui;

import android.app.Activity;
import android.view.View;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Sets the OnClick listeners of the master's class and superclasses.
 */
public class OnClickController {
    private final Metasitory metasitory;
    private final Object master;

    public OnClickController(Metasitory metasitory, Object master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public void addListeners(Activity activity) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, OnClick.class))
            ((OnClickMetacode<Object>) metacode).applyOnClicks(master, activity);
    }

    @SuppressWarnings("unchecked")
    public void addListeners(View view) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, OnClick.class))
            ((OnClickMetacode<Object>) metacode).applyOnClicks(master, view);
    }
}
