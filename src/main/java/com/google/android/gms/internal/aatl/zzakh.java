/*
 * Message with a string zze, marked by bit 1 of zzd, and two lists: zzf of zzaip and zzg of zzajm.
 * Its builder zzakg, obtained from zza(), changes it and calls zzo or zzp before editing the
 * matching list. The getters return the list fields themselves, not copies.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzakh extends zzacw<zzakh, zzakg>
    implements zzaei {
  static final zzakh zzb = new zzakh();

  static {
    zzacw.zzM(zzakh.class, zzb);
  }

  int zzd;
  String zze = "";

  private zzakh() {
  }

  zzadd zzf = zzE();
  zzadd zzg = zzE();

  public static zzakg zza() {
    return (zzakg) zzb.zzy();
  }

  /**
   * Replaces zzf with zzacw.zzF(zzf) when zzc() reports false and keeps the same list when it
   * reports true; zzakg calls this before every change to zzf.
   */
  final void zzo() {
    zzadd list = zzf;
    if (!list.zzc()) {
      zzf = zzacw.zzF(list);
    }
  }

  /**
   * Same step as zzo, applied to the zzajm list zzg.
   */
  final void zzp() {
    zzadd list = zzg;
    if (!list.zzc()) {
      zzg = zzacw.zzF(list);
    }
  }

  // Answers the runtime's requests by index: initialization state, message info, new instance, new builder, default instance.
  @Override
  protected final Object zzb(int method, Object input, Object extra) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", zzaip.class, "", zzajm.class};
        return zzJ(zzb, "", objects);
      case 3:
        return new zzakh();
      case 4:
        return new zzakg(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

  public final String zzd() {
    return zze;
  }

  public final List<zzaip> zze() {
    return zzf;
  }

  public final List<zzajm> zzf() {
    return zzg;
  }

  /**
   * Tests bit 1 of zzd, which zzakg.zzh sets along with zze, so an untouched message reports false
   * even though zze is "".
   */
  public final boolean zzn() {
    return (zzd & 1) != 0;
  }
}
