// Stand-in for the Androjeta runtime type org.brooth.androjeta.retain.RetainMetacode, written from the project's callers.
package org.brooth.androjeta.retain;

import android.os.Bundle;

public interface RetainMetacode<M> {
    void applySaveRetains(M master, Bundle outState);

    void applyRestoreRetains(M master, Bundle savedState);
}
