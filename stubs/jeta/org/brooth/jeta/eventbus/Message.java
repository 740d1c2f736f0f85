// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.Message, written from the project's callers.
package org.brooth.jeta.eventbus;

/**
 * An event published on an EventBus.
 */
public interface Message {
    int id();

    String topic();
}
