/*
 * Message with three string fields and a shared default instance zzb registered with zzacw; the
 * builder sets only zzf.
 */
package com.google.android.gms.internal.aatl;

public final class zzaik
    extends zzacw
    implements zzaei {
  static final zzaik zzb;

  static {
    zzaik descriptor = new zzaik();
    zzb = descriptor;
    zzacw.zzM(zzaik.class, zzb);
  }

  private String zzd = "";
  private String zze = "";
  String zzf = "";

  // Use zza() to construct.
  private zzaik() {}

  /** Returns a newly created {@link zzaij}. */
  public static zzaij zza() {
    return (zzaij) zzb.zzy();
  }

  static void access$4300(zzaik message, String value) {
    // Throws NullPointerException for a null value before anything is stored.
    value.getClass();
    message.zzf = value;
  }

  @Override
  protected final Object zzb(int method, Object arg1, Object arg2) {
    // The method code is shifted down by one: 1 returns 1 as a byte, 3 the zzJ table, 4 a new
    // message, 5 a new builder, 6 the default instance, and any other value null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzaik();
      case 4:
        return new zzaij(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }
}
