/*
 * Wraps the MessageData held in the inherited zza and exposes chained mutators that return this
 * same builder, so calls can be strung together.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for a mutable MessageData proto.
 */
public final class MessageBuilder extends zzacq<MessageData, MessageBuilder> implements zzaei {
    /**
     * Both constructors start from MessageData.defaultInstance; the AccessMarker argument is not
     * used.
     */
    private MessageBuilder() {
        super(MessageData.defaultInstance);
    }

    MessageBuilder(AccessMarker marker) {
        super(MessageData.defaultInstance);
    }

    public final MessageBuilder addAll(Iterable values) {
        // Every mutator calls zzr() before writing to zza; new setters must keep
        // that order.
        zzr();
        MessageData.addAll(zza, values);
        return this;
    }

    public final MessageBuilder addKey(String value) {
        zzr();
        MessageData.addKey(zza, value);
        return this;
    }

    public final MessageBuilder addValue(String value) {
        zzr();
        MessageData.addValue(zza, value);
        return this;
    }

    public final MessageBuilder addTag(String value) {
        zzr();
        MessageData.addTag(zza, value);
        return this;
    }

    public final MessageBuilder setEnabled(boolean value) {
        zzr();
        // Unlike the add methods, enabled is written directly on zza rather than through a
        // MessageData helper.
        zza.enabled = value;
        return this;
    }

}
