/*
 * Message with sections (zze), zzajm items (zzf), zzakh items (zzg), a content-type number zzi,
 * and optional zzaja, zzaje and zzajg fields, with presence bits in zzd. Builder mutators call the
 * static access methods. Before adding, the adders check the target list's zzc(): through zzQ for
 * zze, zzR for zzf, or inline for zzg. The clear methods swap in zzE()'s list. Getters never
 * return null for the optional fields, and unknown content types read as unspecified.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzaiy
        extends zzacw<zzaiy, zzaiu>
        implements zzaei {
  static final zzaiy zzb;

  static {
    zzaiy page = new zzaiy();
    zzb = page;
    zzacw.zzM(zzaiy.class, zzb);
  }

  int zzd;
  int zzi;
  private zzaja zzk;
  private zzaje zzh;
  zzadd zze = zzacw.zzE();
  zzadd zzf = zzacw.zzE();
  zzadd zzg = zzacw.zzE();
  private zzajg zzj;

  // Use zza() to construct.
  private zzaiy() {}

  /** Returns a newly created {@link zzaiu}. */
  public static zzaiu zza() {
    return (zzaiu) zzb.zzy();
  }

  static void access$4300(zzaiy message, Iterable values) {
    message.zzR();
    zzaar.zzw(values, message.zzf);
  }

  static void access$4400(zzaiy message) {
    message.zzf = zzE();
  }

  static void access$4600(zzaiy message, zzakh value) {
    value.getClass();
    zzadd internalList = message.zzg;
    if (!internalList.zzc()) {
      message.zzg = zzacw.zzF(internalList);
    }
    message.zzg.add(value);
  }

  static void access$4800(zzaiy message, zzaip value) {
    value.getClass();
    // zzQ runs before add so that, when zzc() is false, the list is first swapped for zzacw.zzF's
    // result; access$5100 does the same before bulk appending.
    message.zzQ();
    message.zze.add(value);
  }

  static void access$4900(zzaiy message, zzaix value) {
    // Stores the enum's number rather than the enum, and sets bit 0x2, which zzv reads.
    message.zzi = value.zza();
    message.zzd |= 2;
  }

  static void access$5100(zzaiy message, Iterable values) {
    message.zzQ();
    zzaar.zzw(values, message.zze);
  }

  static void access$5200(zzaiy message) {
    message.zze = zzE();
  }

  static void access$5300(zzaiy message, zzajm value) {
    value.getClass();
    message.zzR();
    message.zzf.add(value);
  }

  @Override
  protected final Object zzb(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objects = {
                "", "",
                zzaip.class, "",
                zzakh.class, "",
                zzajm.class, "",
                "", zzaiw.zza,
                "", ""
        };
        return zzJ(zzb, "", objects);

      case 3:
        return new zzaiy();

      case 4:
        return new zzaiu(null);

      case 5:
        return zzb;

      default:
        return null;
    }
  }

  public final zzaix zzc() {
    zzaix type;
    // Any number outside 0 to 2, such as 7, gives null and then XML_CONTENT_TYPE_UNSPECIFIED, the
    // same answer as 0; zzv tells whether a type was set.
    switch (zzi) {
      case 0: {
        type = zzaix.XML_CONTENT_TYPE_UNSPECIFIED;
        break;
      }
      case 1: {
        type = zzaix.ACTIONS;
        break;
      }
      case 2: {
        type = zzaix.SHORTCUTS;
        break;
      }
      default: {
        type = null;
      }
    }
    return type == null ? zzaix.XML_CONTENT_TYPE_UNSPECIFIED : type;
  }

  public final zzaja zze() {
    // Falls back to zzaja's default from zzc(); zzf does the same for zzaje.
    return zzk != null ? zzk : zzaja.zzc();
  }

  public final zzaje zzf() {
    return zzh != null ? zzh : zzaje.zzc();
  }

  public final List<zzaip> zzg() {
    return zze;
  }

  public final List<zzajm> zzh() {
    return zzf;
  }

  public final List<zzakh> zzi() {
    return zzg;
  }

  public final boolean zzs() {
    return (zzd & 0x8) != 0;
  }

  public final boolean zzu() {
    return (zzd & 0x1) != 0;
  }

  public final boolean zzv() {
    return (zzd & 0x2) != 0;
  }

  final void zzQ() {
    zzadd internalList = zze;
    if (!internalList.zzc()) {
      zze = zzacw.zzF(internalList);
    }
  }

  final void zzR() {
    zzadd internalList = zzf;
    if (!internalList.zzc()) {
      zzf = zzacw.zzF(internalList);
    }
  }
}
