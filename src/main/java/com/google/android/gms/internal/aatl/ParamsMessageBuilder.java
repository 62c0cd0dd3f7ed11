/*
 * Builder without setters; both constructors start from DEFAULT_INSTANCE.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link ParamsMessage}
 */
public final class ParamsMessageBuilder extends zzacq
    implements zzaei {
  private ParamsMessageBuilder() {
    super(ParamsMessage.DEFAULT_INSTANCE);
  }

  /**
   * The ParamsMessageSwitchMap argument is ignored.
   */
  ParamsMessageBuilder(ParamsMessageSwitchMap unused) {
    super(ParamsMessage.DEFAULT_INSTANCE);
  }
}
