/*
 * Builder for zzakr: each setter calls zzr() and then passes the zzakr held in zza, together with
 * its argument, to one of zzakr's access$ methods, returning this for chaining. zzf reads a string
 * back from the held message.
 */
package com.google.android.gms.internal.aatl;

public final class zzakq extends zzacq<zzakr, zzakq> implements zzaei {
  private zzakq() {
    super(zzakr.zzb);
  }

  public final zzakq zza(final Iterable entries) {
    zzr();
    zzakr.access$4600((zzakr) zza, entries);
    return this;
  }

  /**
   * Builds the zzajn with zzo() first, then makes the same access$4400 call that zzc makes with a
   * ready zzajq.
   */
  public final zzakq zzb(final zzajn builder) {
    zzr();
    zzakr.access$4400((zzakr) zza, builder.zzo());
    return this;
  }

  public final zzakq zzc(zzajq entry) {
    zzr();
    zzakr.access$4400((zzakr) zza, entry);
    return this;
  }

  public final zzakq zzd(String str) {
    zzr();
    zzakr.access$4300((zzakr) zza, str);
    return this;
  }

  public final zzakq zze(String str) {
    zzr();
    zzakr.access$4900((zzakr) zza, str);
    return this;
  }

  public final String zzf() {
    return ((zzakr) zza).zzf();
  }

  zzakq(zzain ignored) {
    super(zzakr.zzb);
  }
}
