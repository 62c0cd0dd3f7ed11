/*
 * Message with a private label string and an entries list, both empty in a new instance and
 * without accessors; zzb supplies fresh instances, builders and DEFAULT_INSTANCE.
 */
package com.google.android.gms.internal.aatl;

/** A message with a string field and a repeated field. */
public final class ParamsMessage extends zzacw
    implements zzaei {
  static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();

  private String label;
  private zzadd entries;

  private ParamsMessage() {
    this.label = "";
    this.entries = zzacw.zzE();
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // methodToInvoke 4 returns a new message and 5 a new ParamsMessageBuilder; 2 and unlisted
    // values return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return zzJ(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new ParamsMessage();
      case 4:
        return new ParamsMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    zzacw.zzM(ParamsMessage.class, DEFAULT_INSTANCE);
  }
}
