package com.google.android.gms.internal.aatl;

/**
 * Builder for a mutable MessageData proto.
 */
public final class MessageBuilder extends LiteMessageBuilder<MessageData, MessageBuilder> implements MessageOrBuilder {
    private MessageBuilder() {
        super(MessageData.defaultInstance);
    }

    /**
     * The marker is ignored. This lets package code create a builder while the no-argument
     * constructor stays private.
     */
    MessageBuilder(AccessMarker marker) {
        super(MessageData.defaultInstance);
    }

    public final MessageBuilder addAll(Iterable values) {
        // Every mutator calls ensureMutable() before writing to instance; new setters must keep
        // that order.
        ensureMutable();
        MessageData.addAll(instance, values);
        return this;
    }

    public final MessageBuilder addKey(String value) {
        ensureMutable();
        MessageData.addKey(instance, value);
        return this;
    }

    public final MessageBuilder addValue(String value) {
        ensureMutable();
        MessageData.addValue(instance, value);
        return this;
    }

    public final MessageBuilder addTag(String value) {
        ensureMutable();
        MessageData.addTag(instance, value);
        return this;
    }

    public final MessageBuilder setEnabled(boolean value) {
        ensureMutable();
        instance.enabled = value;
        return this;
    }

}
