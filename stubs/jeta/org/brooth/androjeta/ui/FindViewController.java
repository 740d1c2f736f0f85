// Stand-in for the Androjeta runtime type org.brooth.androjeta.ui.FindViewController, written from the project's callers.
package org.brooth.androjeta.ui;

import android.app.Activity;
import android.view.View;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Looks up the FindView fields of the master's class and superclasses.
 */
public class FindViewController {
    private final Metasitory metasitory;
    private final Object master;

    public FindViewController(Metasitory metasitory, Object master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public void findViews(Activity activity) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, FindView.class))
            ((FindViewMetacode<Object>) metacode).applyFindViews(master, activity);
    }

    @SuppressWarnings("unchecked")
    public void findViews(View view) {
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, FindView.class))
            ((FindViewMetacode<Object>) metacode).applyFindViews(master, view);
    }
}
