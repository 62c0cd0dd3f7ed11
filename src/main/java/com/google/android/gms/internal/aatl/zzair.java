/*
 * Message with a string zze and an int zzd; zzc returns the shared default instance zzb, which
 * zzaip.zzd falls back to.
 */
package com.google.android.gms.internal.aatl;

public final class zzair
        extends zzacw
        implements zzaei {
  static final zzair zzb;

  static {
    zzair metadata = new zzair();
    zzb = metadata;
    zzacw.zzM(zzair.class, zzb);
  }

  private String zze = "";
  private int zzd;

  private zzair() {}

  @Override
  protected final Object zzb(int method, Object arg1, Object arg2) {
    // Method 4 builds a new message and 5 a new zzaiq builder; unknown method codes give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzair();
      case 4:
        return new zzaiq(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

  public static zzair zzc() {
    return zzb;
  }

  public final String zzd() {
    return zze;
  }
}
