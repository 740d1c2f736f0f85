// Stand-in for the Androjeta runtime type org.brooth.androjeta.ui.OnClickMetacode, written from the project's callers.
package org.brooth.androjeta.ui;

import android.app.Activity;
import android.view.View;

public interface OnClickMetacode<M> {
    void applyOnClicks(M master, Activity activity);

    void applyOnClicks(M master, View view);
}
