/*
 * Message with a string zze guarded by bit 1 of zzd, a second string zzf and a zzadd list zzg
 * exposed as List<String>. Builders come from zza, or from zzc, which seeds a new builder with an
 * existing message through zzl.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzait extends zzacw implements zzaei {
  static final zzait zzb;

  static {
    zzait header = new zzait();
    zzb = header;
    zzacw.zzM(zzait.class, zzb);
  }

  int zzd;
  String zze = "";
  private String zzf = "";
  zzadd zzg = zzacw.zzE();

  // Use zza() to construct.
  private zzait() {}

  /** Returns a newly created {@link zzais}. */
  public static zzais zza() {
    return (zzais) zzb.zzy();
  }

  public static zzais zzc(zzait prototype) {
    zzacq builder = zzb.zzy();
    builder.zzl(prototype);
    return (zzais) builder;
  }

  static void access$4300(zzait message, String value) {
    // The null check runs first, so a null value leaves both the bit and zze untouched.
    value.getClass();
    message.zzd |= 1;
    message.zze = value;
  }

  static void access$4400(zzait message, Iterable values) {
    zzadd internalList = message.zzg;
    // Swaps the list for zzacw.zzF's result when zzc() is false, then hands values to zzaar.zzw.
    if (!internalList.zzc()) {
      message.zzg = zzacw.zzF(internalList);
    }
    zzaar.zzw(values, message.zzg);
  }

  @Override
  protected final Object zzb(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzait();
      case 4:
        return new zzais(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

  public static zzait zze() {
    // Shared default instance; zzaip.zze returns it when no header is set.
    return zzb;
  }

  public final String zzf() {
    return zze;
  }

  public final List<String> zzg() {
    return zzg;
  }
}
