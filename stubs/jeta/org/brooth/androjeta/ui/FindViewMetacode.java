// Stand-in for the Androjeta runtime type org.brooth.androjeta.ui.FindViewMetacode, written from the project's callers.
package org.brooth.androjeta.ui;

import android.app.Activity;
import android.view.View;

public interface FindViewMetacode<M> {
    void applyFindViews(M master, Activity activity);

    void applyFindViews(M master, View view);
}
