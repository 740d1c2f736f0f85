// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.SubscriberController, written from the project's callers.
package org.brooth.jeta.eventbus;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.metasitory.Metasitory;

/**
 * Registers the Subscribe methods of the master's class and superclasses on a bus.
 */
public class SubscriberController<M> {
    private final Metasitory metasitory;
    private final M master;

    public SubscriberController(Metasitory metasitory, M master) {
        this.metasitory = metasitory;
        this.master = master;
    }

    @SuppressWarnings("unchecked")
    public SubscriptionHandler registerSubscriber(EventBus bus) {
        SubscriptionHandler handler = new SubscriptionHandler();
        for (Metacode<?> metacode : metasitory.search(master.getClass(), true, Subscribe.class))
            handler.add(((SubscriberMetacode<M>) metacode).applySubscribers(bus, master));
        return handler;
    }
}
