// Stand-in for the Jeta runtime type org.brooth.jeta.eventbus.BaseMessage, written from the project's callers.
package org.brooth.jeta.eventbus;

/**
 * Message with a fixed id (0 by default) and topic (null by default).
 */
public class BaseMessage implements Message {
    private final int id;
    private final String topic;

    public BaseMessage() {
        this(0, null);
    }

    public BaseMessage(int id) {
        this(id, null);
    }

    public BaseMessage(int id, String topic) {
        this.id = id;
        this.topic = topic;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String topic() {
        return topic;
    }
}
