/*
 * Builder whose single setter writes SingleStringMessage.value.
 */
package com.google.android.gms.internal.aatl;

/**
 * Builder for {@link SingleStringMessage}
 */
public final class SingleStringMessageBuilder extends zzacq
    implements zzaei {
  private SingleStringMessageBuilder() {
    super(SingleStringMessage.DEFAULT_INSTANCE);
  }

  public SingleStringMessageBuilder setValue(String value) {
    zzr();
    // A null value throws NullPointerException here, after zzr() but before the field is written.
    value.getClass();
    ((SingleStringMessage) zza).value = value;
    return this;
  }

  SingleStringMessageBuilder(SingleStringMessageSwitchMap unused) {
    super(SingleStringMessage.DEFAULT_INSTANCE);
  }
}
