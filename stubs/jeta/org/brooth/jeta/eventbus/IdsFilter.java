// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.IdsFilter, written from the project's callers.
package org.brooth.jeta.eventbus;

/**
 * Accepts a message whose id() is one of the given ids.
 */
public class IdsFilter {
    private final int[] ids;

    public IdsFilter(int... ids) {
        this.ids = ids;
    }

    public boolean accepts(Object master, String methodName, Message msg) {
        int id = msg.id();
        for (int i : ids) {
            if (i == id)
                return true;
        }
        return false;
    }
}
