package com.google.android.gms.internal.aatl;

/** A message whose builders are {@link AbstractMessageBuilder}s. */
public interface MessageBase<
    MessageType extends MessageBase<MessageType, BuilderType>,
    BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> {}
