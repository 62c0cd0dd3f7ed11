package com.google.android.gms.internal.aatl;

/**
 * Builder for mutable Message instances.
 *
 * <p>Builders for different message types are specializations of this class.
 */
public abstract class AbstractMessageBuilder<
    MessageType extends MessageBase<MessageType, BuilderType>,
    BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements CloneableMessage {

  /**
   * Redeclared abstract, so every concrete builder must supply its own clone.
   */
  @Override
  public abstract AbstractMessageBuilder clone();
}
