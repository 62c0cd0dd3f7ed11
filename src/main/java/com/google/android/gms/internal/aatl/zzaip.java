/*
 * Message with a header zze, an optional zzair zzi and lists of tabs (zzg), zzakr values (zzh) and
 * entities (zzj); bit 1 of zzd marks the header as set. The builder's mutators reach it through
 * static access methods, which, before adding, swap a list for zzacw.zzF's result whenever its
 * zzc() check is false.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzaip
        extends zzacw<zzaip, zzaio>
        implements zzaei {
  static final zzaip zzb;

  static {
    zzaip section = new zzaip();
    zzb = section;
    zzacw.zzM(zzaip.class, zzb);
  }

  int zzd;
  private zzair zzi;
  zzait zze;
  private zzadd zzf = zzE();
  zzadd zzg = zzE();
  zzadd zzh = zzE();
  zzadd zzj = zzE();

  // Use zza() to construct.
  private zzaip() {}

  /** Returns a newly created {@link zzaio}. */
  public static zzaio zza() {
    return (zzaio) zzb.zzy();
  }

  static void access$4300(zzaip message, zzait value) {
    value.getClass();
    // Marks the header present, so zzn reports true.
    message.zze = value;
    message.zzd |= 1;
  }

  static void access$4400(zzaip message, zzakc value) {
    value.getClass();
    zzadd internalList = message.zzg;
    if (!internalList.zzc()) {
      message.zzg = zzacw.zzF(internalList);
    }
    message.zzg.add(value);
  }

  static void access$4600(zzaip message, Iterable values) {
    zzadd internalList = message.zzh;
    if (!internalList.zzc()) {
      message.zzh = zzacw.zzF(internalList);
    }
    zzaar.zzw(values, message.zzh);
  }

  static void access$4800(zzaip message) {
    // Swaps in zzE()'s list instead of emptying the old one.
    message.zzh = zzE();
  }

  static void access$4900(zzaip message, zzajq value) {
    value.getClass();
    zzadd internalList = message.zzj;
    if (!internalList.zzc()) {
      message.zzj = zzacw.zzF(internalList);
    }
    message.zzj.add(value);
  }

  @Override
  protected final Object zzb(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      // The code minus one selects the result: 1 gives byte 1, 3 the zzJ table, 4 a new message, 5
      // a new builder, 6 the default instance, and any other value null.
      case 0:
        return (byte) 1;

      case 2:
        Object[] objects = {
                "", "",
                "", zzakw.class,
                "", zzakr.class,
                "", "",
                zzakc.class, "",
                zzajq.class
        };
        return zzJ(zzb, "", objects);

      case 3:
        return new zzaip();

      case 4:
        return new zzaio(null);

      case 5:
        return zzb;

      default:
        return null;
    }
  }

  public final zzair zzd() {
    // Falls back to zzair's default instance, so this never returns null; zze does the same with
    // zzait.
    return zzi != null ? zzi : zzair.zzc();
  }

  public final zzait zze() {
    return zze != null ? zze : zzait.zze();
  }

  public final List<zzakc> zzf() {
    // Returns the internal list itself; zzaio.zzi wraps zzg in an unmodifiable view.
    return zzg;
  }

  public final List<zzakr> zzg() {
    return zzh;
  }

  public final List<zzajq> zzh() {
    return zzj;
  }

  public final boolean zzn() {
    return (zzd & 1) != 0;
  }
}
