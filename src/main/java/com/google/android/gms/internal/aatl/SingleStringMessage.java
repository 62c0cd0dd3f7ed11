/*
 * Message with a private label and a package-visible value, both starting empty;
 * SingleStringMessageBuilder writes value directly, and newBuilder casts what
 * DEFAULT_INSTANCE.zzy() returns.
 */
package com.google.android.gms.internal.aatl;

/** A simple proto wrapper for a string value. */
public final class SingleStringMessage extends zzacw
    implements zzaei {
  static final SingleStringMessage DEFAULT_INSTANCE = new SingleStringMessage();

  private String label;
  String value;

  private SingleStringMessage() {
    this.label = "";
    this.value = "";
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // methodToInvoke 1 returns the byte 1, 3 the zzJ result, 4 a new message, 5 a builder, 6
    // DEFAULT_INSTANCE; others return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return zzJ(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new SingleStringMessage();
      case 4:
        return new SingleStringMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    zzacw.zzM(SingleStringMessage.class, DEFAULT_INSTANCE);
  }

  public static SingleStringMessageBuilder newBuilder() {
    return (SingleStringMessageBuilder) DEFAULT_INSTANCE.zzy();
  }
}
